package com.dravodor.personnel.domain.pcompany.notes;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyTaxOfficeNotePersistencyManager {
	public static void getCompanyTaxOfficeNotes(PCompany p0) {
		throw new UnsupportedOperationException("CompanyTaxOfficeNotePersistencyManager.getCompanyTaxOfficeNotes is not implemented");
	}
}
