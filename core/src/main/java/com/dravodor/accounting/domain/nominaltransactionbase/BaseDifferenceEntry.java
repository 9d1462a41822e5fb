/*
 * A nominal ledger entry kind that differs from its superclass only by answering true to
 * isBaseDifferenceEntry(). EntryTypeMapper therefore stores it as ETE_BASEDIFFERENCEENTRY, and
 * DownPaymentHelper leaves it out of the nominal entries it turns round. Each of the four
 * constructors only passes on to NominalLedgerEntry: new, reversal, filled from a row, or loaded
 * by object id.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;

public class BaseDifferenceEntry extends NominalLedgerEntry {

	public BaseDifferenceEntry(NominalTransactionBase transaction) {
		super(transaction);
	}

	/**
	 * Only a base difference entry can be cancelled this way, and the reversal may fail with
	 * BusinessDomainException.
	 */
	public BaseDifferenceEntry(BaseDifferenceEntry entryToCancel, NominalTransactionBase transaction, CancellationContext context) throws BusinessDomainException {
		super(entryToCancel, transaction, context);
	}

	/** An entry filled at once from its row by the persistency manager. */
	protected BaseDifferenceEntry(boolean readOnly, NominalTransactionBase transaction, int transactionPersistencyType) {
		super(readOnly, transaction, transactionPersistencyType);
	}

	/** A stored entry, loaded on first access. */
	protected BaseDifferenceEntry(String objectid, int transactionPersistencyType) {
		super(objectid, transactionPersistencyType);
	}

	@Override
	public boolean isBaseDifferenceEntry() {
		return true;
	}


}
