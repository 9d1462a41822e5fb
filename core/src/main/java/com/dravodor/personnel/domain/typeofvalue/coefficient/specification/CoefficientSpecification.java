package com.dravodor.personnel.domain.typeofvalue.coefficient.specification;

/** What a coefficient of a value type means: its unit, whether it is summed up, its formula. */
public class CoefficientSpecification {
	private final UnitEnum mUnit;
	private final boolean mTotalsFormation;
	private final String mFormulaName;

	/**
	 * The fields are final, so a specification never changes, and the formula is held by its name,
	 * not as an object.
	 */
	public CoefficientSpecification(UnitEnum unit, boolean totalsFormation, String formulaName) {
		mUnit = unit;
		mTotalsFormation = totalsFormation;
		mFormulaName = formulaName;
	}

	public UnitEnum getUnit() {
		return mUnit;
	}

	public boolean getTotalsFormation() {
		return mTotalsFormation;
	}

	public String getFormulaName() {
		return mFormulaName;
	}
}
