package com.dravodor.personnel.domain.elo2.account;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public class Elo2AccountPersistencyManager {
	public static boolean getRowCount(Criterion criterion) {
		return false;
	}

	public static void delete(String string) {
	}

	public static Object query(Order[] orders, Conjunction conjunction, boolean bValue) {
		return null;
	}

	public static Object query(Object aobject, Conjunction conjunction, boolean bValue) {
		return null;
	}
}
