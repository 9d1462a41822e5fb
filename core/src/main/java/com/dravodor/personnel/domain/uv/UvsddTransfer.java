package com.dravodor.personnel.domain.uv;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicTransfer;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the DSAS queries of the UV master data service (UVSDD) into one transfer file per call
 * (VOSZ, DSKO, the DSAS records, NCSZ) for the DGUV recipient. Records with errors are not sent.
 * The files are handed to the send queue by {@link #writePerfidiaFiles()}.
 */
public class UvsddTransfer extends BasicTransfer<UvDsas> {
	private static final String DEUV_FEATURE = "UVSDD";
	private static final String DEUV_PROCEDURE = "UVSDD";
	private static final String FILE_DESCRIPTION = "UVS";

	public UvsddTransfer(DEUVSenderTP senderTP, DEUVRecipientTP recipientTP) {
		super(senderTP, recipientTP, null);
	}

	/** Writes the error-free DSAS of the list; each is marked as transmitted with the file number. */
	public void createTransferFile(List<UvDsas> dsass) throws BusinessDomainException {
		// Records with errors are left out before numbering. If none remains, no file is written
		// and the file number stays unchanged.
		List<UvDsas> sendable = new ArrayList<>();
		for (UvDsas each : dsass) {
			if (!each.hasErrors()) {
				sendable.add(each);
			}
		}
		if (sendable.isEmpty()) {
			return;
		}
		setDataSets(sendable);
		// The number is raised on the recipient before the file is created. The file name and
		// every record therefore get the same new number from getFileNumber.
		mDeuvRecipientTP.setFileNumberOfDEUV(getFileNumber() + 1);
		mDeuvRecipientTP.makeSaveable();
		mCurrentPerfidiaFile = PerfidiaHelper.createPerfidiaFile(mDeuvSenderTP.getDEUVSender(),
				mDeuvRecipientTP.getDEUVRecipient(), FILE_DESCRIPTION, getFileNumber());
		try (Writer writer = mPerfidiaResult.initPerfidiaFile(mCurrentPerfidiaFile)) {
			writer.append(getFileHeader());
			for (UvDsas dsas : sendable) {
				// makeSaveable comes before the setters so that the state changes are kept.
				dsas.makeSaveable();
				dsas.setAdviceState(AdviceStateEnum.UEBERMITTELT);
				dsas.setTransmitted(true);
				dsas.setCurrentFileNumber(getFileNumber());
				// The object id becomes the record id written into the 32-wide field.
				dsas.setDatensatzId(dsas.getObjectid());
				writer.append(UvComponents.getContentUvDsas(dsas)).append(LINE_SEPARATOR);
			}
			// NCSZ closes the file after all records.
			writer.append(getNcsz()).append(LINE_SEPARATOR);
			writer.flush();
		} catch (IOException e) {
			// A write failure is rethrown unchecked. Records already handled keep their new state
			// in memory.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String getDeuvFeature() {
		return DEUV_FEATURE;
	}

	@Override
	public int getFileNumber() {
		return mDeuvRecipientTP.getFileNumberOfDEUV();
	}

	@Override
	public String getDeuvProcedure() {
		return DEUV_PROCEDURE;
	}

	@Override
	protected DeuvHelper.TypeOfCommunication getTypeOfCommunication() {
		return DeuvHelper.TypeOfCommunication.UV;
	}
}
