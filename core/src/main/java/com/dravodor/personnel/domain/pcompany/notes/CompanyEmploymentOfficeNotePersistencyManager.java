package com.dravodor.personnel.domain.pcompany.notes;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyEmploymentOfficeNotePersistencyManager {
	public static void getCompanyEmploymentOfficeNotes(PCompany p0) {
		throw new UnsupportedOperationException("CompanyEmploymentOfficeNotePersistencyManager.getCompanyEmploymentOfficeNotes is not implemented");
	}
}
