package com.dravodor.personnel.domain.calculation;

public class CalculationCasePersistencyManager {
	public static void load(CalculationCase p0) {
		throw new UnsupportedOperationException("CalculationCasePersistencyManager.load is not implemented");
	}

	public static void save(CalculationCase p0) {
		throw new UnsupportedOperationException("CalculationCasePersistencyManager.save is not implemented");
	}

	public static void delete(CalculationCase p0) {
		throw new UnsupportedOperationException("CalculationCasePersistencyManager.delete is not implemented");
	}
}
