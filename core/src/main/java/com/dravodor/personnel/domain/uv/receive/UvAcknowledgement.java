package com.dravodor.personnel.domain.uv.receive;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The processing results (acknowledgements) of the UV data sets of a sender (DSAS, DSLN): the data
 * sets of the answered file become processed, get the file error, or the errors of their data set.
 * The subclasses name the file kind (VOSZ records, file names) as constants: BasicAcknowledgement
 * asks for them while it is constructed.
 */
public abstract class UvAcknowledgement<T extends PersistentObject & UvAcknowledgement.Advice> extends BasicAcknowledgement<T> {

	/** a UV data set that an acknowledgement answers */
	public interface Advice {
		String getDatensatzId();

		String getVorgangsId();

		int getJahr();

		String getErrorMessage();

		void setErrorMessage(String value);

		void setAdviceState(AdviceStateEnum value);
	}

	protected UvAcknowledgement(DEUVSender deuvSender) {
		super(deuvSender);
	}

	/** the stored data sets matching the filter */
	protected abstract T[] query(Criterion filter);

	@Override
	public String getActionName() {
		return "Quittungen verarbeiten";
	}

	@Override
	protected void processErrorFreeFile(File file, int fileNumberSend, int fileNumberRecv) throws BusinessDomainException {
		// Every transmitted data set of our file becomes successful; the receiver's file number
		// plays no part.
		for (T each : getForFilenumber(fileNumberSend)) {
			each.setAdviceState(AdviceStateEnum.ERFOLGREICH);
		}
		addFileForReport(file, getAdviceStateDesc(AdviceStateEnum.ERFOLGREICH));
	}

	@Override
	protected void processFileError(File file, int fileNumberSend, int fileNumberRecv, String errors) throws BusinessDomainException {
		// The whole file failed, so every data set in it gets the file error text.
		for (T each : getForFilenumber(fileNumberSend)) {
			each.setAdviceState(AdviceStateEnum.FEHLER_DATEI);
			each.setErrorMessage(errors);
		}
		addFileForReport(file, getAdviceStateDesc(AdviceStateEnum.FEHLER_DATEI) + errors);
	}

	/** the data sets sent back are the data sets with errors, found by their record id (DSID) */
	@Override
	protected void processDatasetErrors(File file, int fileNumberSend, int fileNumberRecv, List<String> datasets)
			throws BusinessDomainException {
		List<T> sent = getForFilenumber(fileNumberSend);
		for (String dataset : datasets) {
			// The first sent data set whose DSID occurs in the returned text takes the errors; a
			// returned data set matching none is ignored.
			for (T each : sent) {
				if (!StringMapper.isNullString(each.getDatensatzId()) && dataset.contains(each.getDatensatzId())) {
					each.setAdviceState(AdviceStateEnum.FEHLER_KERNPRUEFUNG);
					each.setErrorMessage(getDbfeErrorString(getDbfes(dataset)));
					mDatasetsWithErrors.add(each);
					// Removing and then breaking at once keeps the loop from going on over the
					// changed list, and matches each data set only once.
					sent.remove(each);
					break;
				}
			}
		}
		// What is left had no returned data set, so it counts as accepted.
		for (T each : sent) {
			each.setAdviceState(AdviceStateEnum.ERFOLGREICH);
		}
		addFileForReport(file, sent.isEmpty());
	}

	/** the transmitted data sets of this sender in our file with the number */
	private List<T> getForFilenumber(int fileNumber) throws BusinessDomainException {
		List<T> result = new ArrayList<>();
		// Only our transmitted data sets of this sender and file number; each is made saveable
		// because its state is changed.
		for (T each : query(Restrictions.conjunction(
				Restrictions.eq("CURRENTFILENUMBER", String.valueOf(fileNumber)),
				Restrictions.eq("BBNRAB", DeuvHelper.getDeuvSenderStdCompNo(mDeuvSender)),
				Restrictions.eq("TRANSMITTED", "T")))) {
			each.makeSaveable();
			result.add(each);
		}
		return result;
	}

	/** the protocol line of a data set with errors: process id, year and error */
	public static String rowText(Object dataset) {
		// dataset must implement Advice, or the cast fails.
		Advice advice = (Advice) dataset;
		return advice.getVorgangsId() + " " + advice.getJahr() + ": " + advice.getErrorMessage();
	}
}
