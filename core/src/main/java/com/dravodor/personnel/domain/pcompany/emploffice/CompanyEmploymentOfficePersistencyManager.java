package com.dravodor.personnel.domain.pcompany.emploffice;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

public class CompanyEmploymentOfficePersistencyManager {
	public static Object existStdCompanyNumber(String p0, Date p1, Date p2) {
		throw new UnsupportedOperationException("CompanyEmploymentOfficePersistencyManager.existStdCompanyNumber is not implemented");
	}

	public static void getCompanyEmploymentOfficeHistory(PCompany p0) {
		throw new UnsupportedOperationException("CompanyEmploymentOfficePersistencyManager.getCompanyEmploymentOfficeHistory is not implemented");
	}

	public static Object query(Object p0, Conjunction p1, PCompany p2) {
		throw new UnsupportedOperationException("CompanyEmploymentOfficePersistencyManager.query is not implemented");
	}

	public static void getRowCount(PCompany p0) {
		throw new UnsupportedOperationException("CompanyEmploymentOfficePersistencyManager.getRowCount is not implemented");
	}

	public static CompanyEmploymentOffice[] query(Object p0, Conjunction p1) {
		throw new UnsupportedOperationException("CompanyEmploymentOfficePersistencyManager.query is not implemented");
	}

	public static Object queryAll(Order[] p0, Object p1, boolean p2) {
		throw new UnsupportedOperationException("CompanyEmploymentOfficePersistencyManager.queryAll is not implemented");
	}
}
