package com.dravodor.personnel.domain.aag.account;

import com.dravodor.base.persistency.criterion.Criterion;

public class AagAccountPersistencyManager {
	public static Object delete(String string) {
		return null;
	}

	public static Object queryAll(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
