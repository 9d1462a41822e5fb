package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum IncomeTaxReturnYYEnum {
	/** 0 no annual adjustment by the employer; 1 annual adjustment; 2 permanent annual adjustment
	 * (every month); 3 annual adjustment with the reduced-rate (§34 EStG) payments
	 * (EmployeeLibraryImpl.isMarbLStJA / isMarbLStJA34EStG) */
	ITRE_KEIN_JAHRESAUSGLEICH, ITRE_JAHRESAUSGLEICH, ITRE_PERMANENTER_JAHRESAUSGLEICH, ITRE_JAHRESAUSGLEICH_34ESTG;

	public int value() {
		return ordinal();
	}

	/**
	 * Only 0..3 map to a constant, and other numbers throw ArrayIndexOutOfBoundsException. The
	 * ordinal is stored, so keep the order.
	 */
	public static IncomeTaxReturnYYEnum from_int(int value) {
		return values()[value];
	}
}
