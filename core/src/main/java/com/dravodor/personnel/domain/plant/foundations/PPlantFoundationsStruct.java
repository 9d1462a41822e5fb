package com.dravodor.personnel.domain.plant.foundations;

public class PPlantFoundationsStruct {
	public String root;

	public String history;

	public static Object getFoundations() {
		throw new UnsupportedOperationException("PPlantFoundationsStruct.getFoundations is not implemented");
	}
}
