package com.dravodor.personnel.domain.pcompany.contacts;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyTaxOfficeContactPersistencyManager {
	public static void getCompanyTaxOfficeContacts(PCompany p0) {
		throw new UnsupportedOperationException("CompanyTaxOfficeContactPersistencyManager.getCompanyTaxOfficeContacts is not implemented");
	}
}
