package com.dravodor.accounting.domain.nominaltransactionbase;

public class RecurringNominalTransactionBasePersistencyManager {

	public static void delete(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("RecurringNominalTransactionBasePersistencyManager.delete");
	}

	public static NominalTransactionBase getTransaction(String string) {
		throw new UnsupportedOperationException("RecurringNominalTransactionBasePersistencyManager.getTransaction");
	}

	public static void load(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("RecurringNominalTransactionBasePersistencyManager.load");
	}

	public static void save(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("RecurringNominalTransactionBasePersistencyManager.save");
	}
}
