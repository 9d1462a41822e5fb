/*
 * Is built for one transaction row of an account statement from the preset, that row and its
 * entry, language, regional settings, a key date with its end-period flag, financial year oids and
 * output format; none are stored.
 */
package com.dravodor.accounting.domain.accountstatementreport;

import java.util.Date;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.framework.basictypes.ReportMediaType;
import java.util.Set;

public class AccountStatementsReportSubInvoiceAllocDataSource {

	public AccountStatementsReportSubInvoiceAllocDataSource(AccountStatementsReportPresetData preset, AccountStatementsReportSubTransactionContainer transaction, NlentryContainer entry, Language selectedLanguage, RegionalSettings regionalSettings, Date keyDate, Set<String> oidFinYearsList, boolean isKeyDateWithinEndPeriod, ReportMediaType outputFormat) {
	}
}
