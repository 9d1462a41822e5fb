package com.dravodor.accounting.servantimpl.nominaltransactionbase;

import com.dravodor.base.persistency.criterion.Junction;

public class TransactionQueryBuilder {

	public static void addReferenceNumber(String string, Junction junction, String string2, Object object) {
		throw new UnsupportedOperationException("TransactionQueryBuilder.addReferenceNumber");
	}

	public static void addSequenceNumber(String string, Junction junction) {
		throw new UnsupportedOperationException("TransactionQueryBuilder.addSequenceNumber");
	}

	public static void addTransactionType(Object object, Junction junction) {
		throw new UnsupportedOperationException("TransactionQueryBuilder.addTransactionType");
	}
}
