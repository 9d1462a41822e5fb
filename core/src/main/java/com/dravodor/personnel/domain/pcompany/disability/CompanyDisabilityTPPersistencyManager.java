package com.dravodor.personnel.domain.pcompany.disability;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyDisabilityTPPersistencyManager {
	public static void getCompanyDisabilityTPHistory(PCompany p0) {
		throw new UnsupportedOperationException("CompanyDisabilityTPPersistencyManager.getCompanyDisabilityTPHistory is not implemented");
	}

	public static Object query(Object p0, Conjunction p1, PCompany p2) {
		throw new UnsupportedOperationException("CompanyDisabilityTPPersistencyManager.query is not implemented");
	}

	public static long getRowCount(PCompany p0) {
		throw new UnsupportedOperationException("CompanyDisabilityTPPersistencyManager.getRowCount is not implemented");
	}

	public static CompanyDisabilityTP[] queryAll(Order[] p0, Object p1) {
		throw new UnsupportedOperationException("CompanyDisabilityTPPersistencyManager.queryAll is not implemented");
	}
}
