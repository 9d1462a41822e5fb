package com.dravodor.personnel.domain.bea.dbna;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaDbnaPersistencyManager {
	public Object query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
