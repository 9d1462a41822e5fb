package com.dravodor.personnel.domain.pcompany.allocation.foundations;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyAllocationFoundationsTPPersistencyManager {
	public static void getCompanyAllocationFoundationsHistory(PCompany p0) {
		throw new UnsupportedOperationException("CompanyAllocationFoundationsTPPersistencyManager.getCompanyAllocationFoundationsHistory is not implemented");
	}

	public static Object query(Object p0, Conjunction p1, PCompany p2) {
		throw new UnsupportedOperationException("CompanyAllocationFoundationsTPPersistencyManager.query is not implemented");
	}

	public static void queryAll(Order[] p0, Criterion p1) {
		throw new UnsupportedOperationException("CompanyAllocationFoundationsTPPersistencyManager.queryAll is not implemented");
	}

	public static long getRowCount(PCompany p0) {
		throw new UnsupportedOperationException("CompanyAllocationFoundationsTPPersistencyManager.getRowCount is not implemented");
	}
}
