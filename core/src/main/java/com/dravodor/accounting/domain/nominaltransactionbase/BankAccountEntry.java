package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.accounting.domain.bankaccount.BankAccount;

/**
 * An entry on a bank account. The bank account is set by the caller and is read only after the
 * entry is loaded.
 */
public class BankAccountEntry extends NominalLedgerEntry implements IBankAccountEntry {

	public BankAccountEntry(NominalTransactionBase transaction) {
		super(transaction);
	}

	public BankAccountEntry(BankAccountEntry entryToCancel, NominalTransactionBase transaction, CancellationContext context) throws BusinessDomainException {
		super(entryToCancel, transaction, context);
	}

	/** An entry filled at once from its row by the persistency manager. */
	protected BankAccountEntry(boolean readOnly, NominalTransactionBase transaction, int transactionPersistencyType) {
		super(readOnly, transaction, transactionPersistencyType);
	}

	/** A stored entry, loaded on first access. */
	protected BankAccountEntry(String objectid, int transactionPersistencyType) {
		super(objectid, transactionPersistencyType);
	}

	@Override
	public boolean isBankAccountEntry() {
		return true;
	}

	private BankAccount mBankAccount;


	public BankAccount getBankAccount() {
		requireLoaded();
		return mBankAccount;
	}

	public void setBankAccount(BankAccount bankAccount) {
		mBankAccount = bankAccount;
	}

	/** A bank account entry whose transaction has a reconciled bank item may not be deleted. */
	public void checkForDestroy() throws BusinessDomainException {
		// A new transaction has nothing reconciled yet. For a stored one, checkIfAmendingAllowed
		// is asked about the HAS_RECONCILED_ITEM status.
		if (!getTransaction().isNew()) {
			getTransaction().checkIfAmendingAllowed(ProcessingStatus.TransactionStatusType.HAS_RECONCILED_ITEM);
		}
	}

}
