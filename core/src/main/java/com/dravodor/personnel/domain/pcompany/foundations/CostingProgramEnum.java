package com.dravodor.personnel.domain.pcompany.foundations;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CostingProgramEnum {
	/** no or another costing program */
	CPE_KEINE,
	/** the company is costed in our own costing (CompanyFoundations.checkCostingProgram: value 1) */
	CPE_Dravodor_WE;

	/**
	 * The stored number is the ordinal, so reordering the constants changes what saved rows mean.
	 */
	public int value() {
		return ordinal();
	}

	public static CostingProgramEnum from_int(int value) {
		return values()[value];
	}
}
