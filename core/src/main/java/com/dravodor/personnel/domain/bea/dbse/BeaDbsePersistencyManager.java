package com.dravodor.personnel.domain.bea.dbse;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaDbsePersistencyManager {
	public BeaDbse[] query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
