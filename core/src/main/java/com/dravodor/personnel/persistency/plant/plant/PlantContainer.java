package com.dravodor.personnel.persistency.plant.plant;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PLANT_T: a plant (Betriebsstätte) of a payroll company. */
public class PlantContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidheadcompany;
	/**
	 * The plant's key; oidheadcompany ties the plant to its payroll company.
	 */
	public String plantkey;
	public String dateofeventdsbd;
}
