package com.dravodor.accounting.domain.nominaltransactionbase;

public class RecurringNominalLedgerEntryPersistencyManager {

	public static void delete(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("RecurringNominalLedgerEntryPersistencyManager.delete");
	}

	public static NominalLedgerEntry[] getEntries(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("RecurringNominalLedgerEntryPersistencyManager.getEntries");
	}

	public static void load(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("RecurringNominalLedgerEntryPersistencyManager.load");
	}

	public static void save(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("RecurringNominalLedgerEntryPersistencyManager.save");
	}
}
