package com.dravodor.personnel.persistency.plant.plantplaceall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of PLANTPLACEALL_T.
 */
public class PlantplaceallContainer extends PersistencyContainer {
	public String objectidroot;

	public String versionroot;

	public String lastuseridroot;

	public String objecttsroot;

	public String validfrom;

	public String validuntil;

	public String oidheadcompany;

	public String oidplant;

	public String stdcompanyno;

	public String shortdescription;

	public String oidfederalstate;

	public String postalcode;

	public String domicile;

	public String closingdate;
}
