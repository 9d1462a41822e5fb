package com.dravodor.personnel.domain.pcompany.account;

public class CompanyAccountPersistencyManager {
	public static CompanyAccount getCompanyAccount(String p0) {
		throw new UnsupportedOperationException("CompanyAccountPersistencyManager.getCompanyAccount is not implemented");
	}
}
