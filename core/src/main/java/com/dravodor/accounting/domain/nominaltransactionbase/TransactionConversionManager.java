package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

public class TransactionConversionManager {

	public static void convertEntriesToNewTotalAmount(NominalTransactionBase nominalTransactionBase, ICurrency iCurrency, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("TransactionConversionManager.convertEntriesToNewTotalAmount");
	}

	public static void convertForFinishedTransaction(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("TransactionConversionManager.convertForFinishedTransaction");
	}

	public static void convertForUnfinishedTransaction(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("TransactionConversionManager.convertForUnfinishedTransaction");
	}
}
