package com.dravodor.personnel.domain.elena.account;

import com.dravodor.base.persistency.criterion.Criterion;

public class ElenaAccountPersistencyManager {
	public static void delete(String string) {
	}

	public static boolean getRowCount(Criterion criterion) {
		return false;
	}
}
