package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.framework.basictypes.ReportMediaType;

public class AccountStatementsReportSubCostCenterDistDataSource {

	public AccountStatementsReportSubCostCenterDistDataSource(AccountStatementsReportSubTransactionContainer arg0, NlentryContainer arg1, Language arg2, RegionalSettings arg3, ReportMediaType arg4) {
	}
}
