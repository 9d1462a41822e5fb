package com.dravodor.framework.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * The base currency is number 0: NominalLedgerEntry.setEntryAmount and ActCosting.convertToCurrency
 * take amount type 0 as the base currency part.
 */
public enum AmountTypeEnum {
	ATE_BASECURRENCY,
	ATE_SECONDARYCURRENCY,
	ATE_ENTEREDCURRENCY;

	public int value() {
		// The number is the position, and callers take 0 as the base currency, so ATE_BASECURRENCY
		// must stay first.
		return ordinal();
	}

	public static AmountTypeEnum from_int(int value) {
		return values()[value];
	}
}
