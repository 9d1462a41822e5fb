package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import java.util.Map;

public class AccountStatementsReportDataSelectorPersonalAccounts extends AccountStatementsReportDataSelector {

	public static Object mAuditTrailPrintIsMissing;

	public static boolean validateDatasetElement(Object[] arg0, boolean arg1, boolean arg2, boolean arg3, boolean arg4, FinancialPeriod arg5, FinancialPeriod arg6, Map<String,Integer> arg7) {
		throw new UnsupportedOperationException("AccountStatementsReportDataSelectorPersonalAccounts.validateDatasetElement");
	}
}
