package com.dravodor.personnel.persistency.company.compfoundall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of COMPFOUNDALL_T.
 */
public class CompfoundallContainer extends PersistencyContainer {
	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String pcompanykey;

	public String longdescription;

	public String oidfederalstate;

	public String oidworkingtime;

	public String differentcompnofa;

	public String differentcompnoco;

	public String street;

	public String postalcode;

	public String city;

	public String district;

	public String postcodepigeonhole;

	public String pigeonhole;
}
