package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.interfaces.ICurrency;

public class PersonalAccountCurrencySumDataSource {

	public PersonalAccountCurrencySumDataSource(ICurrency arg0, boolean arg1) {
	}
}
