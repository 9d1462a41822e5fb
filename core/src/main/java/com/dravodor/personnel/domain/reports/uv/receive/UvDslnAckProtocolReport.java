/*
 * Runs the wage-statement acknowledgement flow as an asynchronous print command in update mode for
 * one sender. Each recipient's files are processed and flushed before the next. The protocol is
 * then printed from the reported files and erroneous datasets, and its URL is passed to the
 * callback. Writing the acknowledgements and the perfidia files comes last, after the protocol
 * exists.
 */
package com.dravodor.personnel.domain.reports.uv.receive;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.uv.receive.UvAcknowledgement;
import com.dravodor.personnel.domain.uv.receive.UvDslnAcknowledgement;
import com.dravodor.personnel.domain.deuvmessaging.reports.AcknowledgementProtocol;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.serverbase.query.PutDataException;

/**
 * Reads the acknowledgements of the UV wage statements (DSLN) of a sender: sets the state of the
 * wage statements of the answered files, prints the protocol and stores the files as processed.
 */
public class UvDslnAckProtocolReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {
	private static final String PROFILE_PREFIX = "UVDSLNACK";

	/**
	 * Object id of the sender, looked up through DEUVSender when execute runs.
	 */
	public final String mOidDeuvSender;

	public UvDslnAckProtocolReport(AuthorizationToken authorizationToken, ReportFileStructCallback reportFileStructCallback, String oidDeuvSender) {
		super(authorizationToken, reportFileStructCallback, TransactionMode.UPDATE);
		mOidDeuvSender = oidDeuvSender;
	}

	@Override
	public void execute() throws BusinessDomainException, PutDataException {
		UvDslnAcknowledgement acknowledgement = new UvDslnAcknowledgement(DEUVSender.getDEUVSender(mOidDeuvSender), null);
		for (DEUVRecipient each : acknowledgement.getDeuvRecipients()) {
			acknowledgement.processFiles(each);
			// The per-recipient flush pushes each recipient's changes to the context before the
			// next loop pass.
			getContext().flush();
		}
		// Rows come from getFilesForReport and getDatasetsWithErrors, each turned into text by
		// UvAcknowledgement::rowText. The profile prefix selects the print output.
		String url = AcknowledgementProtocol.print(getToken().getUserId(), "UV-Lohnnachweis: Quittungen (DSLN)",
				AcknowledgementProtocol.getRows(acknowledgement.getFilesForReport(), acknowledgement.getDatasetsWithErrors(), UvAcknowledgement::rowText),
				PROFILE_PREFIX);
		// The single URL is passed as a one-element array.
		getCallback().putData(new String[] { url });
		// Reached only if processing and printing did not throw, so a failed print leaves the
		// files unwritten.
		acknowledgement.writeAcknowledgements();
		acknowledgement.writePerfidiaFiles();
	}
}
