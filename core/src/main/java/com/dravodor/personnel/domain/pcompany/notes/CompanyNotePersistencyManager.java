package com.dravodor.personnel.domain.pcompany.notes;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyNotePersistencyManager {
	public static void getCompanyNotes(PCompany p0) {
		throw new UnsupportedOperationException("CompanyNotePersistencyManager.getCompanyNotes is not implemented");
	}
}
