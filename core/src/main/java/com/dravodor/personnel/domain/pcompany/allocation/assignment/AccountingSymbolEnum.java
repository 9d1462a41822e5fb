package com.dravodor.personnel.domain.pcompany.allocation.assignment;

/**
 * IDL enumeration: side on which an allocation is booked (0 debit, 1 credit). {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum AccountingSymbolEnum {
	/**
	 * Stored numbers are ordinals; reordering these constants would swap debit and credit in
	 * stored rows.
	 */
	AS_DEBIT,
	AS_CREDIT;

	public int value() {
		return ordinal();
	}

	public static AccountingSymbolEnum from_int(int value) {
		return values()[value];
	}
}
