/*
 * Runs as an asynchronous print command in update mode for one sender. It builds the
 * acknowledgement handler, processes the files of each recipient and flushes after each one. It
 * then prints a protocol from the reported files and the datasets with errors, and hands the
 * protocol URL to the callback. Only after that are the acknowledgements and the perfidia files
 * written.
 */
package com.dravodor.personnel.domain.reports.uv.receive;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.uv.receive.UvAcknowledgement;
import com.dravodor.personnel.domain.uv.receive.UvDsasAcknowledgement;
import com.dravodor.personnel.domain.deuvmessaging.reports.AcknowledgementProtocol;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.serverbase.query.PutDataException;

/**
 * Reads the acknowledgements of the UV master-data queries (DSAS) of a sender: sets the state of the
 * queries of the answered files, prints the protocol and stores the files as processed.
 */
public class UvDsasAckProtocolReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {
	private static final String PROFILE_PREFIX = "UVDSASACK";

	/**
	 * Object id of the sender; it is resolved to the sender object when the command executes.
	 */
	public final String mOidDeuvSender;

	public UvDsasAckProtocolReport(AuthorizationToken authorizationToken, ReportFileStructCallback reportFileStructCallback, String oidDeuvSender) {
		super(authorizationToken, reportFileStructCallback, TransactionMode.UPDATE);
		mOidDeuvSender = oidDeuvSender;
	}

	@Override
	public void execute() throws BusinessDomainException, PutDataException {
		UvDsasAcknowledgement acknowledgement = new UvDsasAcknowledgement(DEUVSender.getDEUVSender(mOidDeuvSender), null);
		for (DEUVRecipient each : acknowledgement.getDeuvRecipients()) {
			acknowledgement.processFiles(each);
			// Flushes the context after each recipient, so its changes are written before the next
			// recipient's files are processed.
			getContext().flush();
		}
		// Each protocol row is built by UvAcknowledgement::rowText from the reported files and the
		// datasets with errors. The title text and PROFILE_PREFIX select the print output.
		String url = AcknowledgementProtocol.print(getToken().getUserId(), "UV-Stammdatenabruf: Quittungen (DSAS)",
				AcknowledgementProtocol.getRows(acknowledgement.getFilesForReport(), acknowledgement.getDatasetsWithErrors(), UvAcknowledgement::rowText),
				PROFILE_PREFIX);
		// The callback receives a one-element array holding the URL.
		getCallback().putData(new String[] { url });
		// Runs only after printing succeeded: if an earlier step throws, neither acknowledgements
		// nor perfidia files are written.
		acknowledgement.writeAcknowledgements();
		acknowledgement.writePerfidiaFiles();
	}
}
