package com.dravodor.personnel.domain.bea.dbke;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaDbkePersistencyManager {
	public void load(BeaDbke beaDbke) {
	}

	public void save(BeaDbke beaDbke) {
	}

	public void delete(BeaDbke beaDbke) {
	}

	public Object query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
