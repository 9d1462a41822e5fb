package com.dravodor.accounting.nominalledger;

/** IDL enum: the kind of a nominal ledger item (value() is its number). */
public enum NominalLedgerItemTypeEnum {
	/**
	 * The ordinal is the value: NLITE_GROUP is 0 and NLITE_ACCOUNT is 1.
	 */
	NLITE_GROUP,
	NLITE_ACCOUNT;

	public int value() {
		return ordinal();
	}

	public static NominalLedgerItemTypeEnum from_int(int value) {
		return values()[value];
	}
}
