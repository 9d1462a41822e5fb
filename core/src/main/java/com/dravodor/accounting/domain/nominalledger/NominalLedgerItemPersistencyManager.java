package com.dravodor.accounting.domain.nominalledger;

public class NominalLedgerItemPersistencyManager {

	public static NominalLedgerAccount getNominalLedgerAccount(Object object) {
		throw new UnsupportedOperationException("NominalLedgerItemPersistencyManager.getNominalLedgerAccount");
	}

	public static NominalLedgerItem getNominalLedgerItemWithCache(String string) {
		throw new UnsupportedOperationException("NominalLedgerItemPersistencyManager.getNominalLedgerItemWithCache");
	}
}
