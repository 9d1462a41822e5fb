package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.framework.basictypes.VarianceEnum;

public class PersonalAccountBalanceReportForeignCurrenciesDataSource {

	public PersonalAccountBalanceReportForeignCurrenciesDataSource(Object arg0, Object arg1, Object arg2, boolean arg3, VarianceEnum arg4, boolean arg5, boolean arg6, boolean arg7, boolean arg8, boolean arg9) {
	}

	public void addAmount(PersonalAccountBalanceReportForeignCurrenciesDataSource arg0) {
		throw new UnsupportedOperationException("PersonalAccountBalanceReportForeignCurrenciesDataSource.addAmount");
	}
}
