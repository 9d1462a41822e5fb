package com.dravodor.personnel.domain.bea.dbsa;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaDbsaPersistencyManager {
	public Object query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
