package com.dravodor.personnel.domain.uv.receive;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.uv.dsas.IUvDsasPersistencyManager;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import java.io.FilenameFilter;

/**
 * The processing results (acknowledgements) of the UV master-data queries (DSAS) of a sender: the
 * file name starts with one of FILENAMEFILTER, the file opens with the VOSZ records of the answer
 * (UNUVS) and of our file (UVSDD). The queries of the answered file become processed, get the file
 * error, or the errors of their data set.
 */
public class UvDsasAcknowledgement extends UvAcknowledgement<UvDsas> {
	/**
	 * Both prefixes are matched by PerfidiaHelper, so acknowledgement files from either of the two
	 * variants are picked up.
	 */
	public static final String[] FILENAMEFILTER = { "EUVS0", "TUVS0" };
	private static final String VF = "UVSDD";
	/**
	 * Our own file and its VOSZ record carry the same code, so VF and VFMM_AGSV are equal; only
	 * the answer's record (UNUVS) differs.
	 */
	private static final String VFMM_AGSV = "UVSDD";
	private static final String VFMM_SVAG = "UNUVS";

	public UvDsasAcknowledgement(DEUVSender deuvSender, Object unused) {
		super(deuvSender);
	}

	@Override
	public FilenameFilter getFilenameFilter() {
		return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
	}

	@Override
	public String getProcedureName() {
		return "UV-Stammdaten";
	}

	@Override
	public String getFileDescription() {
		return "Quittungen UV-Stammdatenabruf (DSAS)";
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
		return PerfidiaDataType.UVSAS;
	}

	@Override
	protected UvDsas[] query(Criterion filter) {
		// Each acknowledged query is found through the filter built by UvAcknowledgement; an empty
		// result leaves nothing to mark.
		return getPM().query(null, filter, false);
	}

	/**
	 * Looked up by bean name on every call, so a bean named uvDsasPersistencyManager must be
	 * registered.
	 */
	private static IUvDsasPersistencyManager getPM() {
		return UtilitiesManager.getBean("uvDsasPersistencyManager", IUvDsasPersistencyManager.class);
	}
}
