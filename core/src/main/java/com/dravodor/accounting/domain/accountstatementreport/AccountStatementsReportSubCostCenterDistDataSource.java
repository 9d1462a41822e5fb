/*
 * Is built for one transaction row of an account statement from that row, its nominal ledger
 * entry, the selected language, regional settings and output format; it stores none of them in
 * fields.
 */
package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.framework.basictypes.ReportMediaType;

public class AccountStatementsReportSubCostCenterDistDataSource {

	public AccountStatementsReportSubCostCenterDistDataSource(AccountStatementsReportSubTransactionContainer transaction, NlentryContainer entry, Language selectedLanguage, RegionalSettings regionalSettings, ReportMediaType outputFormat) {
	}
}
