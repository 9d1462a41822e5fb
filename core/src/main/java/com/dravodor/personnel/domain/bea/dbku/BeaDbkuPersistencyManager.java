package com.dravodor.personnel.domain.bea.dbku;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaDbkuPersistencyManager {
	public Object query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}

	public void load(BeaDbku beaDbku) {
	}

	public void save(BeaDbku beaDbku) {
	}

	public void delete(BeaDbku beaDbku) {
	}
}
