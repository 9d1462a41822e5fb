/*
 * Carries one plant-place period row: its plant-place, plant and head-company references, the
 * period bounds, and address fields.
 */
package com.dravodor.personnel.persistency.plant.plantplacetp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of PLANTPLACETP_T. */
public class PlantplacetpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidplantplace;
	public String oidplant;
	public String oidheadcompany;
	public String stdcompanyno;
	/**
	 * Every period and date field here is a String. Converting to Date, as PlantplaceallContainer
	 * holds them, falls to the caller.
	 */
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String shortdescription;
	public String oidfederalstate;
	public String street;
	public String postalcode;
	public String domicile;
	public String district;
	public String closingdate;
}
