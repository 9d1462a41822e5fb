package com.dravodor.accounting.domain.nominaltransactionbase;

/** Where a transaction comes from; stored by its ordinal (NLENTRY_T.USETYPE). */
public enum TransactionOrigin {
	/**
	 * The ordinal is what gets stored. Add new origins only at the end and never reorder or remove
	 * one, or stored rows read back as another origin.
	 */
	MANUAL,
	BALANCE_IMPORT,
	OPENING_BALANCE,
	OPENING_BALANCE_FOREIGN_CURRENCY,
	YEAR_CLOSING,
	YEAR_CLOSING_FOREIGN_CURRENCY,
	PERSONALACCOUNT_NEW_CONTROLACCOUNT,
	PARAL_CURRENCY_FOREIGN_BANKACCOUNT_CONVERSION,
	PARAL_CURRENCY_FOREIGN_NLACCOUNT_CONVERSION,
	PARAL_CURRENCY_FOREIGN_NLACCOUNT_OPENITEM_CONVERSION,
	PARAL_CURRENCY_NLACCOUNT_CONVERSION,
	PARAL_CURRENCY_NLACCOUNT_OPENITEM_CONVERSION,
	PARAL_CURRENCY_PERSONALACCOUNT_CONVERSION;

	/** Opening entries carry balances into a year: imported or carried forward balances. */
	public static boolean isOpeningEntry(TransactionOrigin origin) {
		return origin == BALANCE_IMPORT || origin == OPENING_BALANCE || origin == OPENING_BALANCE_FOREIGN_CURRENCY;
	}

	/** Closing entries close the accounts of a year. */
	public static boolean isClosingEntry(TransactionOrigin origin) {
		return origin == YEAR_CLOSING || origin == YEAR_CLOSING_FOREIGN_CURRENCY;
	}

	public int persistentValue() {
		return ordinal();
	}
}
