package com.dravodor.assetaccounting.domain.calculationmethod;

/** Reads calculation methods by object id, as the kind they were saved as. */
public class CalcMethodPersistencyManager {

	public static CalcMethod getCalcMethod(String objectid) {
		return CalcMethod.PM.get(objectid);
	}

	public static DepreciationPlanMethodData getDepreciationPlanMethodData(String objectid) {
		// The cast throws ClassCastException when the row was saved as another kind.
		return (DepreciationPlanMethodData) getCalcMethod(objectid);
	}

	public static ImputedInterestMethodData getImputedInterestMethodData(String objectid) {
		return (ImputedInterestMethodData) getCalcMethod(objectid);
	}
}
