package com.dravodor.personnel.domain.pcompany.disability.notes;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyDisabilityNotePersistencyManager {
	public static void getCompanyDisabilityNotes(PCompany p0) {
		throw new UnsupportedOperationException("CompanyDisabilityNotePersistencyManager.getCompanyDisabilityNotes is not implemented");
	}
}
