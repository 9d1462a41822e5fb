package com.dravodor.personnel.domain.uv.receive;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.uv.dsln.IUvDslnPersistencyManager;
import com.dravodor.personnel.domain.uv.dsln.UvDsln;
import java.io.FilenameFilter;

/**
 * The processing results (acknowledgements) of the UV wage statements (DSLN) of a sender: the file
 * name starts with one of FILENAMEFILTER, the file opens with the VOSZ records of the answer (UNUVL)
 * and of our file (UVLNW). The wage statements of the answered file become processed, get the file
 * error, or the errors of their data set.
 */
public class UvDslnAcknowledgement extends UvAcknowledgement<UvDsln> {
	/**
	 * Both prefixes are matched by PerfidiaHelper, so acknowledgement files from either of the two
	 * variants are picked up.
	 */
	public static final String[] FILENAMEFILTER = { "EUVL0", "TUVL0" };
	private static final String VF = "UVLNW";
	/**
	 * Our own file and its VOSZ record carry the same code, so VF and VFMM_AGSV are equal; only
	 * the answer's record (UNUVL) differs.
	 */
	private static final String VFMM_AGSV = "UVLNW";
	private static final String VFMM_SVAG = "UNUVL";

	public UvDslnAcknowledgement(DEUVSender deuvSender, Object unused) {
		super(deuvSender);
	}

	@Override
	public FilenameFilter getFilenameFilter() {
		return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
	}

	@Override
	public String getProcedureName() {
		return "UV-Lohnnachweis";
	}

	@Override
	public String getFileDescription() {
		return "Quittungen UV-Lohnnachweis (DSLN)";
	}

	@Override
	protected String getVF() {
		return VF;
	}

	@Override
	protected String getVFMM_AG_SV() {
		return VFMM_AGSV;
	}

	@Override
	protected String getVFMM_SV_AG() {
		return VFMM_SVAG;
	}

	@Override
	protected PerfidiaDataType getPerfidiaDataType() {
		return PerfidiaDataType.UVELN;
	}

	@Override
	protected UvDsln[] query(Criterion filter) {
		// Each acknowledged wage statement is found through the filter built by UvAcknowledgement;
		// an empty result leaves nothing to mark.
		return getPM().query(null, filter, false);
	}

	/**
	 * Looked up by bean name on every call, so a bean named uvDslnPersistencyManager must be
	 * registered.
	 */
	private static IUvDslnPersistencyManager getPM() {
		return UtilitiesManager.getBean("uvDslnPersistencyManager", IUvDslnPersistencyManager.class);
	}
}
