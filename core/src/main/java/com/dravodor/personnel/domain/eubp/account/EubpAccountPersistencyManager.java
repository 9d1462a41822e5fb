package com.dravodor.personnel.domain.eubp.account;

import com.dravodor.base.persistency.criterion.Criterion;

public class EubpAccountPersistencyManager {
	public static Object getInstance() {
		return null;
	}

	public EubpAccount[] query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
