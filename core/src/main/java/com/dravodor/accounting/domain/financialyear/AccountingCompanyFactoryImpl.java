package com.dravodor.accounting.domain.financialyear;

import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.interfaces.factory.AccountingCompanyFactory;

/** Bean "accountingCompanyFactory": the accounting side of a company for payroll. */
public class AccountingCompanyFactoryImpl extends AccountingCompanyFactory {

	/** the accounting company, or null when the company has no finance setup (keeps no financial accounting) */
	@Override
	public IAccountingCompany getAccountingCompany(String oidCompany) {
		AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oidCompany);
		// Building the company reads nothing, so a non-null company only proves a non-empty id.
		// The finance setup check is what filters companies out.
		if (company == null || company.getFinanceSetup() == null) {
			return null;
		}
		return company;
	}
}
