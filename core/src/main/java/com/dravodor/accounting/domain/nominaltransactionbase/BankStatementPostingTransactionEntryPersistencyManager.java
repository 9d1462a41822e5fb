package com.dravodor.accounting.domain.nominaltransactionbase;

public class BankStatementPostingTransactionEntryPersistencyManager {

	public static void delete(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("BankStatementPostingTransactionEntryPersistencyManager.delete");
	}

	public static NominalLedgerEntry[] getEntries(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("BankStatementPostingTransactionEntryPersistencyManager.getEntries");
	}

	public static void load(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("BankStatementPostingTransactionEntryPersistencyManager.load");
	}

	public static void save(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("BankStatementPostingTransactionEntryPersistencyManager.save");
	}
}
