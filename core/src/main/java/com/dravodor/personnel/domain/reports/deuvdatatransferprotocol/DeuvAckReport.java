/*
 * Runs as an asynchronous print command in update mode for one sender. It builds a
 * DeuvAcknowledgement, processes the files of each recipient, prints a protocol and sends the
 * protocol's URL through the callback. Only after that does it write the acknowledgements and the
 * other files. The order matters, since the protocol rows come from what the processing collected.
 */
package com.dravodor.personnel.domain.reports.deuvdatatransferprotocol;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.receive.DeuvAcknowledgement;
import com.dravodor.personnel.domain.deuvmessaging.reports.AcknowledgementProtocol;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.serverbase.query.PutDataException;

/**
 * Reads the DEUV processing results (acknowledgements) of a sender: sets the state of the DEUV
 * accounts, DSBD and DSAK records of the answered files, prints the protocol and stores the files
 * as processed.
 */
public class DeuvAckReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {
	private static final String PROFILE_PREFIX = "DEUVACK";

	public final String mOidDeuvSender;

	public DeuvAckReport(AuthorizationToken authorizationToken, ReportFileStructCallback reportFileStructCallback, String oidDeuvSender) {
		super(authorizationToken, reportFileStructCallback, TransactionMode.UPDATE);
		mOidDeuvSender = oidDeuvSender;
	}

	@Override
	public void execute() throws BusinessDomainException, PutDataException {
		DeuvAcknowledgement acknowledgement = new DeuvAcknowledgement(DEUVSender.getDEUVSender(mOidDeuvSender));
		for (DEUVRecipient each : acknowledgement.getDeuvRecipients()) {
			acknowledgement.processFiles(each);
			// The context is flushed after every recipient rather than once at the end.
			getContext().flush();
		}
		String url = AcknowledgementProtocol.print(getToken().getUserId(), "DEÜV-Meldeverfahren: Verarbeitungsergebnisse",
				AcknowledgementProtocol.getRows(acknowledgement.getFilesForReport(), acknowledgement.getDatasetsWithErrors(),
						dataset -> ((DEUVAccount) dataset).getDEUVDsme().getDatensatzId() + ": " + ((DEUVAccount) dataset).getErrorMessage()),
				PROFILE_PREFIX);
		getCallback().putData(new String[] { url });
		// These writes run after the callback already has the URL.
		acknowledgement.writeAcknowledgements();
		acknowledgement.writePerfidiaFiles();
	}
}
