/*
 * Holds one row of combined columns: objectidroot, objecttsroot, versionroot and lastuseridroot, a
 * validity period, pcompanykey, descriptions, and address and pigeonhole columns. Unlike the
 * writable containers, it holds its dates as java.util.Date.
 */
package com.dravodor.personnel.persistency.company.compfoundall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of COMPFOUNDALL_T.
 */
public class CompfoundallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String pcompanykey;
	public String longdescription;
	public String oidfederalstate;
	public String oidworkingtime;
	/**
	 * These columns have the same names as in CompanyfoundationsContainer, where they are also
	 * strings.
	 */
	public String differentcompnofa;
	public String differentcompnoco;
	public String street;
	public String postalcode;
	public String city;
	public String district;
	public String postcodepigeonhole;
	public String pigeonhole;
}
