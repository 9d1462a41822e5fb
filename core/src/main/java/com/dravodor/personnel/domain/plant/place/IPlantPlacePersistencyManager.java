package com.dravodor.personnel.domain.plant.place;

public interface IPlantPlacePersistencyManager {
	static PlantPlace getPlantPlace(String p0) {
		throw new UnsupportedOperationException("IPlantPlacePersistencyManager.getPlantPlace is not implemented");
	}
}
