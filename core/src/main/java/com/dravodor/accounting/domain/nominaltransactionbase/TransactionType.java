package com.dravodor.accounting.domain.nominaltransactionbase;

import com.branerix.igf.core.types.PersistableEnum;

/** Kind of a transaction; stored by its persistent value, the same number as its position here. */
public enum TransactionType implements PersistableEnum {
	/**
	 * These numbers are stored. Keep each number with its constant and give new constants new
	 * numbers. The short cast limits them to 32767.
	 */
	CASH_TRANSACTION(0),
	CASH_TRANSFER(1),
	CHEQUE_DEPOSIT(2),
	INVOICE_PAYABLE(3),
	INVOICE_RECEIVABLE(4),
	NOMINAL_LEDGER_TRANSACTION(5),
	PERSONAL_ACCOUNT_ADJUSTMENT(6),
	PURCHASE_REGISTER_INVOICE(7),
	/** rows that only convert entered currency amounts (no document of their own) */
	ENTERED_CURRENCY(8);

	private final short mPersistentValue;

	TransactionType(int persistentValue) {
		mPersistentValue = (short) persistentValue;
	}

	public short getPersistentValue() {
		return mPersistentValue;
	}

	/** Value used by outside interfaces (the same numbering as stored). */
	public int externalValue() {
		return mPersistentValue;
	}

	/** Stored value. */
	public int persistentValue() {
		return mPersistentValue;
	}

	public int value() {
		return mPersistentValue;
	}
}
