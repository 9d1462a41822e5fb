package pl.dravodor.accounting.domain.taxcode;

/** The date a PL tax arises from (stored by ordinal). */
public enum BaseDatePLType {
	/**
	 * The stored value is the ordinal: append new constants at the end and never reorder or
	 * insert.
	 */
	NONE,
	DOCUMENTDATE,
	TAXDATE;
}
