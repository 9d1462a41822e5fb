package com.dravodor.personnel.domain.plant.place;

import com.dravodor.base.persistency.criterion.Conjunction;

public class PlantPlaceTPPersistencyManager {
	public static Object queryAll(Object p0, Conjunction p1, boolean p2) {
		throw new UnsupportedOperationException("PlantPlaceTPPersistencyManager.queryAll is not implemented");
	}
}
