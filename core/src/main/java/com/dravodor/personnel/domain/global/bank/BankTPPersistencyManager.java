package com.dravodor.personnel.domain.global.bank;

import com.dravodor.base.persistency.criterion.Conjunction;

public class BankTPPersistencyManager {
	public static BankTP[] query(Object p0, Conjunction p1) {
		throw new UnsupportedOperationException("BankTPPersistencyManager.query is not implemented");
	}
}
