package com.dravodor.personnel.domain.plant.foundations.mapper;

import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.foundations.PPlantFoundationsStruct;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;

public class PPlantFoundationsMapper {
	public static Object fillPlantFoundations(Plant p0, PlantFoundations p1, PPlantFoundationsStruct p2) {
		throw new UnsupportedOperationException("PPlantFoundationsMapper.fillPlantFoundations is not implemented");
	}

	public static PPlantFoundationsStruct toIdl(PPlantFoundationsStruct p0) {
		throw new UnsupportedOperationException("PPlantFoundationsMapper.toIdl is not implemented");
	}
}
