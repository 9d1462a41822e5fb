package com.dravodor.personnel.domain.pcompany.community;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanyCommunityPersistencyManager {
	public static void getCompanyCommunityHistory(PCompany p0) {
		throw new UnsupportedOperationException("CompanyCommunityPersistencyManager.getCompanyCommunityHistory is not implemented");
	}

	public static CompanyCommunity[] query(Object p0, Conjunction p1, PCompany p2) {
		throw new UnsupportedOperationException("CompanyCommunityPersistencyManager.query is not implemented");
	}

	public static long getRowCount(PCompany p0) {
		throw new UnsupportedOperationException("CompanyCommunityPersistencyManager.getRowCount is not implemented");
	}

	public static CompanyCommunity[] queryAll(Order[] p0, Object p1, boolean p2) {
		throw new UnsupportedOperationException("CompanyCommunityPersistencyManager.queryAll is not implemented");
	}
}
