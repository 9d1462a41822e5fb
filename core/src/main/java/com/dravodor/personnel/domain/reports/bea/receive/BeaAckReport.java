/*
 * Builds one acknowledgement for the sender and processes each recipient's files, flushing after
 * each recipient. Then it prints the protocol, sends its url to the callback, and only after that
 * writes the acknowledgements and the processed files.
 */
package com.dravodor.personnel.domain.reports.bea.receive;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.bea.account.BeaAccount;
import com.dravodor.personnel.domain.bea.receive.BeaAcknowledgement;
import com.dravodor.personnel.domain.deuvmessaging.reports.AcknowledgementProtocol;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.serverbase.query.PutDataException;

/**
 * Reads the processing results of the BEA certificates (BA-BEA) of a sender: sets the state of the
 * BEA accounts of the answered files, prints the protocol and stores the files as processed.
 */
public class BeaAckReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {
	private static final String PROFILE_PREFIX = "BEAACK";

	public final String mOidDeuvSender;

	public BeaAckReport(AuthorizationToken authorizationToken, ReportFileStructCallback reportFileStructCallback, String oidDeuvSender) {
		super(authorizationToken, reportFileStructCallback, TransactionMode.UPDATE);
		mOidDeuvSender = oidDeuvSender;
	}

	@Override
	public void execute() throws BusinessDomainException, PutDataException {
		BeaAcknowledgement acknowledgement = new BeaAcknowledgement(DEUVSender.getDEUVSender(mOidDeuvSender));
		for (DEUVRecipient each : acknowledgement.getDeuvRecipients()) {
			acknowledgement.processFiles(each);
			// Pushes the changes made for one recipient to the context before the next recipient's
			// files are processed.
			getContext().flush();
		}
		// Each error row reads as the dataset's record id, a colon and its error message. The
		// lambda casts every dataset to BeaAccount, so a dataset of any other type throws
		// ClassCastException.
		String url = AcknowledgementProtocol.print(getToken().getUserId(), "BEA-Meldeverfahren: Verarbeitungsergebnisse",
				AcknowledgementProtocol.getRows(acknowledgement.getFilesForReport(), acknowledgement.getDatasetsWithErrors(),
						dataset -> ((BeaAccount) dataset).getBasicRecord().getDatensatzid() + ": " + ((BeaAccount) dataset).getErrorMessage()),
				PROFILE_PREFIX);
		// The url reaches the callback before the acknowledgements and files are written. A
		// failure in those later writes therefore comes after the client already has the protocol.
		getCallback().putData(new String[] { url });
		acknowledgement.writeAcknowledgements();
		acknowledgement.writePerfidiaFiles();
	}
}
