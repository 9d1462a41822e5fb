package com.dravodor.personnel.domain.bea.account;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaAccountPersistencyManager {
	public void delete(String string) {
	}

	public BeaAccount[] queryAll(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
