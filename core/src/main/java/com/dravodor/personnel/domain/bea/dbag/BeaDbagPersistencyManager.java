package com.dravodor.personnel.domain.bea.dbag;

import com.dravodor.base.persistency.criterion.Criterion;

public class BeaDbagPersistencyManager {
	public Object query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}

	public void load(BeaDbag beaDbag) {
	}

	public void save(BeaDbag beaDbag) {
	}

	public void delete(BeaDbag beaDbag) {
	}
}
