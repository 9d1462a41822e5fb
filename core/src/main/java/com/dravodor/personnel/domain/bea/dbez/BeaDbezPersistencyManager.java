package com.dravodor.personnel.domain.bea.dbez;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaDbezPersistencyManager {
	public Object query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
