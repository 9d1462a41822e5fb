package com.dravodor.personnel.domain.pcompany.account;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TransferTypeEnum {
	/**
	 * The stored number is the ordinal, so new constants belong at the end.
	 */
	TTE_SEPA;

	public int value() {
		return ordinal();
	}

	public static TransferTypeEnum from_int(int value) {
		return values()[value];
	}
}
