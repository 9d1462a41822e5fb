package com.dravodor.personnel.persistency.plant.plantfoundations;

import com.dravodor.personnel.persistency.companyplant.FoundationsContainer;

/** Row of PLANTFOUNDATIONS_T: one period of the foundations of a plant. */
public class PlantfoundationsContainer extends FoundationsContainer {

	/**
	 * Kept at 1L; changing it breaks deserializing instances written before the change.
	 */
	private static final long serialVersionUID = 1L;

	public String oidplant;
	public String churchratestandard;
	public String oidlogo;
	public String logofilename;
}
