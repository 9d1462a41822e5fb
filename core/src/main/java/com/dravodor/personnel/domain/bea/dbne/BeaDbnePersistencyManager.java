package com.dravodor.personnel.domain.bea.dbne;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaDbnePersistencyManager {
	public Object query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
