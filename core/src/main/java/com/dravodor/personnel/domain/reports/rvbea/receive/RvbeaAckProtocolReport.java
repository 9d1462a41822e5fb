/*
 * A print command for one sender, named by the oid passed in. It is built with the caller's
 * authorization token and report-file callback and runs in UPDATE transaction mode. The sender's
 * oid stays readable in a public final field.
 */
package com.dravodor.personnel.domain.reports.rvbea.receive;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;

public class RvbeaAckProtocolReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {
	public final String mOidDeuvSender;

	public RvbeaAckProtocolReport(AuthorizationToken authorizationToken, ReportFileStructCallback reportFileStructCallback, String oidDeuvSender) {
		super(authorizationToken, reportFileStructCallback, com.dravodor.base.callback.TransactionMode.UPDATE);
		mOidDeuvSender = oidDeuvSender;
	}

	public void execute() throws Exception {
		// Reading the acknowledgement files of the sender is not built yet.
		throw new UnsupportedOperationException("RvbeaAckProtocolReport for sender " + mOidDeuvSender);
	}
}
