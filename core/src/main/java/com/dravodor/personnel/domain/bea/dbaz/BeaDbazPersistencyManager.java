package com.dravodor.personnel.domain.bea.dbaz;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaDbazPersistencyManager {
	public BeaDbaz[] query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
