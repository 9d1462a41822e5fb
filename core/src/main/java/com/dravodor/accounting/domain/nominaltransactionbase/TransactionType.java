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


	/** Value used by outside interfaces (the same numbering as stored). */
	public int externalValue() {
		return ordinal();
	}

	/** Stored value: the ordinal. */
	public int persistentValue() {
		return ordinal();
	}

	public int value() {
		return ordinal();
	}
}
