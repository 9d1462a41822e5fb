package com.dravodor.accounting.domain.accountstatementreport;

import java.util.Date;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.framework.basictypes.ReportMediaType;
import java.util.Set;

public class AccountStatementsReportSubInvoiceAllocDataSource {

	public AccountStatementsReportSubInvoiceAllocDataSource(AccountStatementsReportPresetData arg0, AccountStatementsReportSubTransactionContainer arg1, NlentryContainer arg2, Language arg3, RegionalSettings arg4, Date arg5, Set<String> arg6, boolean arg7, ReportMediaType arg8) {
	}
}
