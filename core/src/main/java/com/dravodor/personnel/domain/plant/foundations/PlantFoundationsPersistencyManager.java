package com.dravodor.personnel.domain.plant.foundations;

import com.dravodor.base.persistency.criterion.Order;
import java.util.Date;

public class PlantFoundationsPersistencyManager {
	public static void load(PlantFoundations p0) {
		throw new UnsupportedOperationException("PlantFoundationsPersistencyManager.load is not implemented");
	}

	public static void save(PlantFoundations p0) {
		throw new UnsupportedOperationException("PlantFoundationsPersistencyManager.save is not implemented");
	}

	public static void delete(PlantFoundations p0) {
		throw new UnsupportedOperationException("PlantFoundationsPersistencyManager.delete is not implemented");
	}

	public static Object getActivePlantFoundations(PPlantFoundationsFilterStruct[] p0, Order[] p1) {
		throw new UnsupportedOperationException("PlantFoundationsPersistencyManager.getActivePlantFoundations is not implemented");
	}

	public static PlantFoundations getPlantFoundations(PPlantFoundationsFilterStruct[] p0, Order[] p1, Date p2, Date p3) {
		throw new UnsupportedOperationException("PlantFoundationsPersistencyManager.getPlantFoundations is not implemented");
	}
}
