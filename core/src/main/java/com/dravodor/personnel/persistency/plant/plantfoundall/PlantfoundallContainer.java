package com.dravodor.personnel.persistency.plant.plantfoundall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of PLANTFOUNDALL_T.
 */
public class PlantfoundallContainer extends PersistencyContainer {
	public static String objectidroot;

	public static String objecttsroot;

	public static String versionroot;

	public static String lastuseridroot;

	public static String validfrom;

	public static String validuntil;

	public static String oidheadcompany;

	public static String plantkey;

	public static String longdescription;

	public static String oidfederalstate;

	public static String oidworkingtime;

	public static String street;

	public static String postalcode;

	public static String city;

	public static String district;

	public static String pcodeofpigeonhole;

	public static String pigeonhole;
}
