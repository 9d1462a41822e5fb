package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import java.util.Map;

public class AccountStatementsReportDataSelectorNLAccounts extends AccountStatementsReportDataSelector {

	public static Object mAuditTrailPrintIsMissing;

	public static Object validateDatasetElement(Object[] arg0, boolean arg1, boolean arg2, FinancialPeriod arg3, FinancialPeriod arg4, Map<String,Integer> arg5) {
		throw new UnsupportedOperationException("AccountStatementsReportDataSelectorNLAccounts.validateDatasetElement");
	}
}
