package com.dravodor.personnel.domain.bea.dbnb;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaDbnbPersistencyManager {
	public Object query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
