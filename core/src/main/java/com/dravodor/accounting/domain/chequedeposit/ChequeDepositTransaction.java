package com.dravodor.accounting.domain.chequedeposit;

import com.dravodor.accounting.domain.nominaltransactionbase.BankAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;

/**
 * Transaction depositing received cheques on a bank account. The posting work is done by the
 * payments owner's concrete class; the members here are those its callers use through this type.
 */
public abstract class ChequeDepositTransaction extends NominalTransactionBase {

	/**
	 * A stored deposit by object id. The persistency type comes from the subclass.
	 */
	protected ChequeDepositTransaction(String objectid, int transactionPersistencyType) {
		super(objectid, transactionPersistencyType);
	}

	/**
	 * A deposit read from its row. The subclass passes the persistency type through.
	 */
	protected ChequeDepositTransaction(boolean readOnly, int transactionPersistencyType) {
		super(readOnly, transactionPersistencyType);
	}

	/** The entry on the bank account the cheques are deposited on. */
	public abstract BankAccountEntry getBankAccountEntry();

	/** Computes the base net amount of the deposit from its entries. */
	public abstract void setBaseNetAmount();
}
