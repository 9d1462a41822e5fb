package com.dravodor.personnel.domain.bea.dbab;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaDbabPersistencyManager {
	public Object query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
