package com.dravodor.accounting.domain.nominaltransactionbase;

public class BankStatementPostingTransactionPersistencyManager {

	public static void delete(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("BankStatementPostingTransactionPersistencyManager.delete");
	}

	public static NominalTransactionBase getTransaction(String string) {
		throw new UnsupportedOperationException("BankStatementPostingTransactionPersistencyManager.getTransaction");
	}

	public static void load(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("BankStatementPostingTransactionPersistencyManager.load");
	}

	public static void save(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("BankStatementPostingTransactionPersistencyManager.save");
	}
}
