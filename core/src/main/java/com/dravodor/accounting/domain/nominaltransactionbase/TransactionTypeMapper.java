package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.serverbase.domain.language.Language;

public class TransactionTypeMapper {

	public static String toString(Language language, TransactionType transactionType) {
		throw new UnsupportedOperationException("TransactionTypeMapper.toString");
	}

	public static String toStringLong(Language language, TransactionType transactionType) {
		throw new UnsupportedOperationException("TransactionTypeMapper.toStringLong");
	}
}
