package com.dravodor.personnel.domain.uv.receive;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.uv.dsln.IUvDslnPersistencyManager;
import com.dravodor.personnel.domain.uv.dsln.UvDsln;
import com.dravodor.serverbase.mapper.StringMapper;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * The processing results (acknowledgements) of the UV wage statements (DSLN) of a sender: the file
 * name starts with one of FILENAMEFILTER, the file opens with the VOSZ records of the answer (UNUVL)
 * and of our file (UVLNW). The wage statements of the answered file become processed, get the file
 * error, or the errors of their data set.
 */
public class UvDslnAcknowledgement extends BasicAcknowledgement<UvDsln> {
	public static final String[] FILENAMEFILTER = { "EUVL0", "TUVL0" };
	private static final String VF = "UVLNW";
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
	public String getActionName() {
		return "Quittungen verarbeiten";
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
	protected void processErrorFreeFile(File file, int fileNumberSend, int fileNumberRecv) throws BusinessDomainException {
		for (UvDsln each : getUvDslnsForFilenumber(fileNumberSend)) {
			each.setAdviceState(AdviceStateEnum.ERFOLGREICH);
		}
		addFileForReport(file, getAdviceStateDesc(AdviceStateEnum.ERFOLGREICH));
	}

	@Override
	protected void processFileError(File file, int fileNumberSend, int fileNumberRecv, String errors) throws BusinessDomainException {
		for (UvDsln each : getUvDslnsForFilenumber(fileNumberSend)) {
			each.setAdviceState(AdviceStateEnum.FEHLER_DATEI);
			each.setErrorMessage(errors);
		}
		addFileForReport(file, getAdviceStateDesc(AdviceStateEnum.FEHLER_DATEI) + errors);
	}

	/** the data sets sent back are the wage statements with errors, found by their record id (DSID) */
	@Override
	protected void processDatasetErrors(File file, int fileNumberSend, int fileNumberRecv, List<String> datasets)
			throws BusinessDomainException {
		List<UvDsln> dslns = getUvDslnsForFilenumber(fileNumberSend);
		for (String dataset : datasets) {
			for (UvDsln each : dslns) {
				if (!StringMapper.isNullString(each.getDatensatzId()) && dataset.contains(each.getDatensatzId())) {
					each.setAdviceState(AdviceStateEnum.FEHLER_KERNPRUEFUNG);
					each.setErrorMessage(getDbfeErrorString(getDbfes(dataset)));
					mDatasetsWithErrors.add(each);
					dslns.remove(each);
					break;
				}
			}
		}
		for (UvDsln each : dslns) {
			each.setAdviceState(AdviceStateEnum.ERFOLGREICH);
		}
		addFileForReport(file, dslns.isEmpty());
	}

	/** the transmitted wage statements of this sender in our file with the number */
	private List<UvDsln> getUvDslnsForFilenumber(int fileNumber) throws BusinessDomainException {
		List<UvDsln> result = new ArrayList<>();
		for (UvDsln each : getPM().query(null, Restrictions.conjunction(
				Restrictions.eq("CURRENTFILENUMBER", String.valueOf(fileNumber)),
				Restrictions.eq("BBNRAB", DeuvHelper.getDeuvSenderStdCompNo(mDeuvSender)),
				Restrictions.eq("TRANSMITTED", "T")), false)) {
			each.makeSaveable();
			result.add(each);
		}
		return result;
	}

	private static IUvDslnPersistencyManager getPM() {
		return UtilitiesManager.getBean("uvDslnPersistencyManager", IUvDslnPersistencyManager.class);
	}
}
