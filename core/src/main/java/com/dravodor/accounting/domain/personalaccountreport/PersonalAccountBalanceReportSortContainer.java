package com.dravodor.accounting.domain.personalaccountreport;

import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.interfaces.ICurrency;

public class PersonalAccountBalanceReportSortContainer {

	public Object mBalance;

	public Object mPASortAttr1;

	public Object mPASortAttr2;

	public Object mPASortAttr3;

	public Object mPASortAttr4;

	public Object mPASortAttr5;

	public PersonalAccountBalanceReportSortContainer(Object[] arg0, PersonalAccountReportPresetData arg1, ICurrency arg2, FinanceCurrencyType arg3, boolean arg4, boolean arg5, boolean arg6, boolean arg7, Date arg8, Date arg9, FinancialYear arg10) {
	}

	public static Object getComparator(String[][] arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportSortContainer.getComparator");
	}
}
