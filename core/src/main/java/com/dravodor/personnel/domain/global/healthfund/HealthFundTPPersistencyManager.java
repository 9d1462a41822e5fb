package com.dravodor.personnel.domain.global.healthfund;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import java.util.List;

public class HealthFundTPPersistencyManager {
	public static HealthFundTP[] getHealthFundHistory(HealthFund p0) {
		throw new UnsupportedOperationException("HealthFundTPPersistencyManager.getHealthFundHistory is not implemented");
	}

	public static Object query(Object p0, Conjunction p1, HealthFund p2) {
		throw new UnsupportedOperationException("HealthFundTPPersistencyManager.query is not implemented");
	}

	public static HealthFundTP[] queryAll(Order[] p0, Criterion p1) {
		throw new UnsupportedOperationException("HealthFundTPPersistencyManager.queryAll is not implemented");
	}

	public static boolean existsHFminersGuild(List<String> p0) {
		throw new UnsupportedOperationException("HealthFundTPPersistencyManager.existsHFminersGuild is not implemented");
	}

	public static boolean getRowCount(Criterion p0) {
		throw new UnsupportedOperationException("HealthFundTPPersistencyManager.getRowCount is not implemented");
	}

	public static Object query(Object p0, Criterion p1) {
		throw new UnsupportedOperationException("HealthFundTPPersistencyManager.query is not implemented");
	}

	public static void load(HealthFundTP p0) {
		throw new UnsupportedOperationException("HealthFundTPPersistencyManager.load is not implemented");
	}

	public static void save(HealthFundTP p0) {
		throw new UnsupportedOperationException("HealthFundTPPersistencyManager.save is not implemented");
	}

	public static void delete(HealthFundTP p0) {
		throw new UnsupportedOperationException("HealthFundTPPersistencyManager.delete is not implemented");
	}
}
