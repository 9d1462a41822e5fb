package com.dravodor.personnel.domain.pcompany.taxoffice;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyTaxOfficePersistencyManager {
	public static void getCompanyTaxOfficeHistory(PCompany p0) {
		throw new UnsupportedOperationException("CompanyTaxOfficePersistencyManager.getCompanyTaxOfficeHistory is not implemented");
	}

	public static Object query(Object p0, Conjunction p1, PCompany p2) {
		throw new UnsupportedOperationException("CompanyTaxOfficePersistencyManager.query is not implemented");
	}

	public static long getRowCount(PCompany p0) {
		throw new UnsupportedOperationException("CompanyTaxOfficePersistencyManager.getRowCount is not implemented");
	}

	public static Object queryAll(Object p0, Conjunction p1, boolean p2) {
		throw new UnsupportedOperationException("CompanyTaxOfficePersistencyManager.queryAll is not implemented");
	}
}
