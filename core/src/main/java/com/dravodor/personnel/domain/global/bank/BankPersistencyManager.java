package com.dravodor.personnel.domain.global.bank;

public class BankPersistencyManager {
	public static Bank getBank(String p0) {
		throw new UnsupportedOperationException("BankPersistencyManager.getBank is not implemented");
	}
}
