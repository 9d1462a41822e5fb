/*
 * Holds one row that puts four root-suffixed fields beside oidheadcompany and plantkey (also in
 * PlantContainer), a validfrom/validuntil pair, a long description, and Strings such as street,
 * postalcode and city.
 */
package com.dravodor.personnel.persistency.plant.plantfoundall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of PLANTFOUNDALL_T.
 */
public class PlantfoundallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String oidheadcompany;
	public String plantkey;
	public String longdescription;
	public String oidfederalstate;
	public String oidworkingtime;
	public String street;
	public String postalcode;
	public String city;
	public String district;
	public String pcodeofpigeonhole;
	public String pigeonhole;
}
