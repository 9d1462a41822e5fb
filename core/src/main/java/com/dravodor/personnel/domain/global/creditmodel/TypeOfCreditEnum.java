package com.dravodor.personnel.domain.global.creditmodel;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfCreditEnum {
	// numbered as CalculationCase.createValuePositionFromEEDataCredit creates the value types of
	// type N (80(N+1)140/80(N+1)180) and SteuerungWGHFormula reads those value types back by name
	TOCBE_SV_PFLICHTIG,
	TOCBE_STEUER_UND_SV_FREI,
	TOCBE_GLEITZEIT_BIS_250_H,
	TOCBE_BIS_31_12_2000,
	TOCBE_BAV,
	TOCBE_WERTSTEIGERUNG_STEUER_UND_SV_PFLICHTIG,
	TOCBE_VON_DRITTEN;

	public int value() {
		// The number is the constant's position, so inserting or reordering constants changes
		// every stored and calculated number.
		return ordinal();
	}

	public static TypeOfCreditEnum from_int(int value) {
		// A number outside 0 to 6 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
