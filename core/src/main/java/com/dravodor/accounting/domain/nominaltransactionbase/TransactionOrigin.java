package com.dravodor.accounting.domain.nominaltransactionbase;

public enum TransactionOrigin {
	BALANCE_IMPORT,
	PARAL_CURRENCY_FOREIGN_BANKACCOUNT_CONVERSION,
	PARAL_CURRENCY_FOREIGN_NLACCOUNT_CONVERSION,
	PARAL_CURRENCY_FOREIGN_NLACCOUNT_OPENITEM_CONVERSION,
	PARAL_CURRENCY_NLACCOUNT_CONVERSION,
	PARAL_CURRENCY_NLACCOUNT_OPENITEM_CONVERSION,
	PARAL_CURRENCY_PERSONALACCOUNT_CONVERSION;


	public static boolean isClosingEntry(Object object) {
		throw new UnsupportedOperationException("TransactionOrigin.isClosingEntry");
	}

	public static boolean isOpeningEntry(Object object) {
		throw new UnsupportedOperationException("TransactionOrigin.isOpeningEntry");
	}

	public Object persistentValue() {
		throw new UnsupportedOperationException("TransactionOrigin.persistentValue");
	}
}
