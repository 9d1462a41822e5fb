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
import com.dravodor.personnel.domain.uv.dsas.IUvDsasPersistencyManager;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.serverbase.mapper.StringMapper;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * The processing results (acknowledgements) of the UV master-data queries (DSAS) of a sender: the
 * file name starts with one of FILENAMEFILTER, the file opens with the VOSZ records of the answer
 * (UNUVS) and of our file (UVSDD). The queries of the answered file become processed, get the file
 * error, or the errors of their data set.
 */
public class UvDsasAcknowledgement extends BasicAcknowledgement<UvDsas> {
	public static final String[] FILENAMEFILTER = { "EUVS0", "TUVS0" };
	private static final String VF = "UVSDD";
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
		return PerfidiaDataType.UVSAS;
	}

	@Override
	protected void processErrorFreeFile(File file, int fileNumberSend, int fileNumberRecv) throws BusinessDomainException {
		for (UvDsas each : getUvDsassForFilenumber(fileNumberSend)) {
			each.setAdviceState(AdviceStateEnum.ERFOLGREICH);
		}
		addFileForReport(file, getAdviceStateDesc(AdviceStateEnum.ERFOLGREICH));
	}

	@Override
	protected void processFileError(File file, int fileNumberSend, int fileNumberRecv, String errors) throws BusinessDomainException {
		for (UvDsas each : getUvDsassForFilenumber(fileNumberSend)) {
			each.setAdviceState(AdviceStateEnum.FEHLER_DATEI);
			each.setErrorMessage(errors);
		}
		addFileForReport(file, getAdviceStateDesc(AdviceStateEnum.FEHLER_DATEI) + errors);
	}

	/** the data sets sent back are the queries with errors, found by their record id (DSID) */
	@Override
	protected void processDatasetErrors(File file, int fileNumberSend, int fileNumberRecv, List<String> datasets)
			throws BusinessDomainException {
		List<UvDsas> dsass = getUvDsassForFilenumber(fileNumberSend);
		for (String dataset : datasets) {
			for (UvDsas each : dsass) {
				if (!StringMapper.isNullString(each.getDatensatzId()) && dataset.contains(each.getDatensatzId())) {
					each.setAdviceState(AdviceStateEnum.FEHLER_KERNPRUEFUNG);
					each.setErrorMessage(getDbfeErrorString(getDbfes(dataset)));
					mDatasetsWithErrors.add(each);
					dsass.remove(each);
					break;
				}
			}
		}
		for (UvDsas each : dsass) {
			each.setAdviceState(AdviceStateEnum.ERFOLGREICH);
		}
		addFileForReport(file, dsass.isEmpty());
	}

	/** the transmitted queries of this sender in our file with the number */
	private List<UvDsas> getUvDsassForFilenumber(int fileNumber) throws BusinessDomainException {
		List<UvDsas> result = new ArrayList<>();
		for (UvDsas each : getPM().query(null, Restrictions.conjunction(
				Restrictions.eq("CURRENTFILENUMBER", String.valueOf(fileNumber)),
				Restrictions.eq("BBNRAB", DeuvHelper.getDeuvSenderStdCompNo(mDeuvSender)),
				Restrictions.eq("TRANSMITTED", "T")), false)) {
			each.makeSaveable();
			result.add(each);
		}
		return result;
	}

	private static IUvDsasPersistencyManager getPM() {
		return UtilitiesManager.getBean("uvDsasPersistencyManager", IUvDsasPersistencyManager.class);
	}
}
