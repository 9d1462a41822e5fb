package com.dravodor.personnel.persistency.plant.plantfoundations;

import com.dravodor.personnel.domain.plant.Plant;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of PLANTFOUNDATIONS_T.
 */
public class PlantfoundationsContainer extends PersistencyContainer {
	public String validfrom;

	public String validuntil;

	public Plant oidplant;

	public String oidfederalstate;
}
