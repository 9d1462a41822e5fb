package com.dravodor.accounting.domain.ageddatatransaction;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;

/**
 * A nominal ledger entry that reports itself as aged data. Construction is left to
 * NominalLedgerEntry.
 */
public class AgedDataEntry extends NominalLedgerEntry {

	public AgedDataEntry(NominalTransactionBase transaction) {
		super(transaction);
	}

	/** An entry filled at once from its row by the persistency manager. */
	public AgedDataEntry(boolean readOnly, NominalTransactionBase transaction, int transactionPersistencyType) {
		super(readOnly, transaction, transactionPersistencyType);
	}

	/** A stored entry, loaded on first access. */
	public AgedDataEntry(String objectid, int transactionPersistencyType) {
		super(objectid, transactionPersistencyType);
	}

	@Override
	public boolean isAgedDataEntry() {
		// Marks this entry as aged data for code that checks entries through isAgedDataEntry().
		return true;
	}

}
