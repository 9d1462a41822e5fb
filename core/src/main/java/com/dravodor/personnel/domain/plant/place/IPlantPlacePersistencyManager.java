package com.dravodor.personnel.domain.plant.place;

/** Persistency manager of plant places, bean "plantPlacePersManager". */
public interface IPlantPlacePersistencyManager {
	/** the plant place with the given object id */
	PlantPlace getPlantPlace(String objectid);
}
