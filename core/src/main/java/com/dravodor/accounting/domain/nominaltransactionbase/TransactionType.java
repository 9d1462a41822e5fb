package com.dravodor.accounting.domain.nominaltransactionbase;

public enum TransactionType {
	CASH_TRANSACTION,
	CASH_TRANSFER,
	CHEQUE_DEPOSIT,
	INVOICE_PAYABLE,
	INVOICE_RECEIVABLE,
	NOMINAL_LEDGER_TRANSACTION,
	PERSONAL_ACCOUNT_ADJUSTMENT,
	PURCHASE_REGISTER_INVOICE;


	public int externalValue() {
		throw new UnsupportedOperationException("TransactionType.externalValue");
	}

	public Object persistentValue() {
		throw new UnsupportedOperationException("TransactionType.persistentValue");
	}

	public int value() {
		throw new UnsupportedOperationException("TransactionType.value");
	}
}
