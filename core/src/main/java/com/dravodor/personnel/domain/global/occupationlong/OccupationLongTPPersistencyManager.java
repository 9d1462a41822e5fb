package com.dravodor.personnel.domain.global.occupationlong;

import com.dravodor.base.persistency.criterion.Conjunction;

public class OccupationLongTPPersistencyManager {
	public static Object queryAll(Object p0, Conjunction p1) {
		throw new UnsupportedOperationException("OccupationLongTPPersistencyManager.queryAll is not implemented");
	}
}
