package com.dravodor.accounting.domain.nominaltransactionbase;

public class TransactionUtils {

	public static boolean isForeignCurrencyTransaction(INominalTransactionBase iNominalTransactionBase) {
		throw new UnsupportedOperationException("TransactionUtils.isForeignCurrencyTransaction");
	}
}
