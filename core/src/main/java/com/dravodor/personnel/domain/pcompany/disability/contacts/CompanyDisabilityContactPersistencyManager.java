package com.dravodor.personnel.domain.pcompany.disability.contacts;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyDisabilityContactPersistencyManager {
	public static void getCompanyDisabilityContacts(PCompany p0) {
		throw new UnsupportedOperationException("CompanyDisabilityContactPersistencyManager.getCompanyDisabilityContacts is not implemented");
	}
}
