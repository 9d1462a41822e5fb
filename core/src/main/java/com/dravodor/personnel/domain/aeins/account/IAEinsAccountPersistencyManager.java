package com.dravodor.personnel.domain.aeins.account;

import com.dravodor.base.persistency.criterion.Junction;

public class IAEinsAccountPersistencyManager {
	public void delete(String string) {
	}

	public AEinsAccount[] query(Object aobject, Junction junction) {
		return null;
	}
}
