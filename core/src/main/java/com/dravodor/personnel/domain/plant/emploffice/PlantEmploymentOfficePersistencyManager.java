package com.dravodor.personnel.domain.plant.emploffice;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;

public class PlantEmploymentOfficePersistencyManager {
	public static Object getRowCount(Criterion p0) {
		throw new UnsupportedOperationException("PlantEmploymentOfficePersistencyManager.getRowCount is not implemented");
	}

	public static PlantEmploymentOffice[] query(Object p0, Conjunction p1) {
		throw new UnsupportedOperationException("PlantEmploymentOfficePersistencyManager.query is not implemented");
	}

	public static PlantEmploymentOffice[] queryAll(Object p0, Conjunction p1) {
		throw new UnsupportedOperationException("PlantEmploymentOfficePersistencyManager.queryAll is not implemented");
	}
}
