package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.accounting.domain.financesetup.FinanceSetup.FinanceCurrencyType;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.framework.basictypes.ReportMediaType;

public class AccountStatementsReportSubReverseEntriesDataSource {

	public AccountStatementsReportSubReverseEntriesDataSource(AccountStatementsReportSubTransactionContainer arg0, NlentryContainer arg1, Language arg2, Language arg3, RegionalSettings arg4, BigDecimalFormatter arg5, FinanceCurrencyType arg6, ReportMediaType arg7) {
	}
}
