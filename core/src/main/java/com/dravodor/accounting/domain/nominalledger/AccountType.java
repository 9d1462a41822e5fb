package com.dravodor.accounting.domain.nominalledger;

/** The balance sheet side of a nominal ledger account (stored by ordinal). */
public enum AccountType {
	/**
	 * Stored by ordinal: new constants go at the end, and the existing order must not change.
	 */
	ASSET,
	LIABILITY,
	PROFIT,
	LOSS;
}
