package com.dravodor.personnel.domain.pcompany.contacts;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyCommunityContactPersistencyManager {
	public static void getCompanyCommunityContacts(PCompany p0) {
		throw new UnsupportedOperationException("CompanyCommunityContactPersistencyManager.getCompanyCommunityContacts is not implemented");
	}
}
