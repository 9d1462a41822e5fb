package com.dravodor.accounting.domain.cashtransaction;

import com.dravodor.accounting.cashtransaction.CashTransactionStruct;

public class CashTransactionMapper {

	public static void fillCashTransaction(CashTransactionStruct cashTransactionStruct, CashTransaction cashTransaction) {
		throw new UnsupportedOperationException("CashTransactionMapper.fillCashTransaction");
	}

	public static void setObjectidToNull(CashTransactionStruct cashTransactionStruct) {
		throw new UnsupportedOperationException("CashTransactionMapper.setObjectidToNull");
	}

	public static CashTransactionStruct toIdl(CashTransaction cashTransaction, Object object) {
		throw new UnsupportedOperationException("CashTransactionMapper.toIdl");
	}
}
