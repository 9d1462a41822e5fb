package com.dravodor.personnel.domain.pcompany.contacts;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyEmploymentOfficeContactPersistencyManager {
	public static void getCompanyEmploymentOfficeContacts(PCompany p0) {
		throw new UnsupportedOperationException("CompanyEmploymentOfficeContactPersistencyManager.getCompanyEmploymentOfficeContacts is not implemented");
	}
}
