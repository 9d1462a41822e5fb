package com.dravodor.accounting.domain.nominaltransactionbase;

public class TransactionUtils {

	public static boolean isForeignCurrencyTransaction(INominalTransactionBase transaction) {
		// entered in another currency than the base currency of the company
		return transaction.getEnteredCurrency() != null && transaction.getBaseCurrency() != null
				&& !transaction.getEnteredCurrency().equals(transaction.getBaseCurrency());
	}
}
