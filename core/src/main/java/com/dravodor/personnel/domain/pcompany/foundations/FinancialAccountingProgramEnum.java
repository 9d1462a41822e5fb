package com.dravodor.personnel.domain.pcompany.foundations;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum FinancialAccountingProgramEnum {
	/** no or another financial accounting program */
	FAPE_KEINE,
	/** the company is posted in our own financial accounting (CompanyFoundations.checkFinancialAccountingProgram: value 1) */
	FAPE_Dravodor_WE;

	public int value() {
		return ordinal();
	}

	/**
	 * A number outside 0 to 1 throws ArrayIndexOutOfBoundsException, so callers turn negatives
	 * into null first.
	 */
	public static FinancialAccountingProgramEnum from_int(int value) {
		return values()[value];
	}
}
