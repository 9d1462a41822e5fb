package com.dravodor.personnel.domain.bea.dban;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaDbanPersistencyManager {
	public Object query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
