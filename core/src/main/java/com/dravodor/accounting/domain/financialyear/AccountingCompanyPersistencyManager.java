package com.dravodor.accounting.domain.financialyear;

public class AccountingCompanyPersistencyManager {

	public static AccountingCompany getAccountingCompany(String string) {
		throw new UnsupportedOperationException("AccountingCompanyPersistencyManager.getAccountingCompany");
	}

	public static AccountingCompany getAccountingCompanyByCodeWithCache(Object object) {
		throw new UnsupportedOperationException("AccountingCompanyPersistencyManager.getAccountingCompanyByCodeWithCache");
	}
}
