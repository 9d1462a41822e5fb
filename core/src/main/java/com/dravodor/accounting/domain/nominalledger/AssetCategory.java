package com.dravodor.accounting.domain.nominalledger;

/** What a nominal ledger account stands for in the balance sheet, where it matters (stored by ordinal). */
public enum AssetCategory {
	/**
	 * Stored by ordinal: new constants go at the end, and the existing order must not change.
	 */
	NONE,
	FIXEDASSET,
	FIXEDASSET_EARNEDPREPAYMENT,
	BANKACCOUNT,
	CASHACCOUNT;
}
