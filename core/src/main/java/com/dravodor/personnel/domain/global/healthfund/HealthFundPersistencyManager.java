package com.dravodor.personnel.domain.global.healthfund;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public class HealthFundPersistencyManager {
	public static void save(HealthFund p0) {
		throw new UnsupportedOperationException("HealthFundPersistencyManager.save is not implemented");
	}

	public static void load(HealthFund p0) {
		throw new UnsupportedOperationException("HealthFundPersistencyManager.load is not implemented");
	}

	public static void delete(HealthFund p0) {
		throw new UnsupportedOperationException("HealthFundPersistencyManager.delete is not implemented");
	}

	public static HealthFund[] query(Order[] p0, Criterion p1) {
		throw new UnsupportedOperationException("HealthFundPersistencyManager.query is not implemented");
	}

	public static Object getRowCount(Criterion p0) {
		throw new UnsupportedOperationException("HealthFundPersistencyManager.getRowCount is not implemented");
	}

	public static HealthFund getHealthFund(String p0) {
		throw new UnsupportedOperationException("HealthFundPersistencyManager.getHealthFund is not implemented");
	}
}
