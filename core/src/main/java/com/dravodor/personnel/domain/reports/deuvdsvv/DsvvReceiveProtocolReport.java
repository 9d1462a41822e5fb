/*
 * Print command bound to one DEUV sender. The constructor hands the token and callback to the base
 * class with TransactionMode.UPDATE and keeps the sender's object id.
 */
package com.dravodor.personnel.domain.reports.deuvdsvv;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;

public class DsvvReceiveProtocolReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {
	/**
	 * Public and final; set once by the constructor and used in the message of execute().
	 */
	public final String mOidDeuvSender;

	public DsvvReceiveProtocolReport(AuthorizationToken authorizationToken, ReportFileStructCallback reportFileStructCallback, String oidDeuvSender) {
		super(authorizationToken, reportFileStructCallback, com.dravodor.base.callback.TransactionMode.UPDATE);
		mOidDeuvSender = oidDeuvSender;
	}

	public void execute() throws Exception {
		// Reading the acknowledgement files of the sender is not built yet.
		throw new UnsupportedOperationException("DsvvReceiveProtocolReport for sender " + mOidDeuvSender);
	}
}
