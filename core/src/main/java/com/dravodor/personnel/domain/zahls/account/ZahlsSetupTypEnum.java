/*
 * Setup types are stored as their ordinal, and from_int reverses value.
 */
package com.dravodor.personnel.domain.zahls.account;

public enum ZahlsSetupTypEnum {
	INADVANCE;

	public int value() {
		return ordinal();
	}

	public static ZahlsSetupTypEnum from_int(int value) {
		return values()[value];
	}
}
