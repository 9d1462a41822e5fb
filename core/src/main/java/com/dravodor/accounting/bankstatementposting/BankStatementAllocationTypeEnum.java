package com.dravodor.accounting.bankstatementposting;


public enum BankStatementAllocationTypeEnum {

	// numbers from the first-commit callers: IdentificationAllocationProcessor.isNominalAccount books
	// types 0 and 4 to the identification's nominal account, every other type to its personal
	// account; the applier fills the account from the preset when none is given (4 named after
	// that). The order of 1 to 3 is named nowhere.
	BSATE_NOMINAL_ACCOUNT,
	BSATE_NOT_ALLOCATED,
	BSATE_SUPPLIER,
	BSATE_CUSTOMER,
	BSATE_TRANSACTION_PRESET;

	public int value() {
		return ordinal();
	}

	/**
	 * The ordinal is the stored number, so reordering changes the meaning of stored rows, and new
	 * types belong at the end.
	 */
	public static BankStatementAllocationTypeEnum from_int(int value) {
		return values()[value];
	}
}
