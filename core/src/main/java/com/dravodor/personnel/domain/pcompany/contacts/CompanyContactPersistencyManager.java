package com.dravodor.personnel.domain.pcompany.contacts;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyContactPersistencyManager {
	public static void getCompanyContacts(PCompany p0) {
		throw new UnsupportedOperationException("CompanyContactPersistencyManager.getCompanyContacts is not implemented");
	}
}
