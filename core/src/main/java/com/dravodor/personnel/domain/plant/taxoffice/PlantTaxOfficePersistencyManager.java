package com.dravodor.personnel.domain.plant.taxoffice;

import com.dravodor.base.persistency.criterion.Conjunction;

public class PlantTaxOfficePersistencyManager {
	public static Object queryAll(Object p0, Conjunction p1) {
		throw new UnsupportedOperationException("PlantTaxOfficePersistencyManager.queryAll is not implemented");
	}
}
