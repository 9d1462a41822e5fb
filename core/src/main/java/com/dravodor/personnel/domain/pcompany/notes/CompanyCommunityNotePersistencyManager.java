package com.dravodor.personnel.domain.pcompany.notes;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyCommunityNotePersistencyManager {
	public static void getCompanyCommunityNotes(PCompany p0) {
		throw new UnsupportedOperationException("CompanyCommunityNotePersistencyManager.getCompanyCommunityNotes is not implemented");
	}
}
