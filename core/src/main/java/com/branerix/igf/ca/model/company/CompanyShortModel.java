package com.branerix.igf.ca.model.company;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

public class CompanyShortModel {

	public CompanyShortModel(AccountingCompany arg0) {
	}
}
