package com.dravodor.personnel.domain.plant.foundations;

/** IDL struct: a plant with one period of its foundations. */
public class PPlantFoundationsStruct {
	/**
	 * Both parts are created up front, so mappers can assign their fields directly.
	 */
	public PPlantStruct root = new PPlantStruct();
	public PPlantFoundationsHistoryStruct history = new PPlantFoundationsHistoryStruct();
}
