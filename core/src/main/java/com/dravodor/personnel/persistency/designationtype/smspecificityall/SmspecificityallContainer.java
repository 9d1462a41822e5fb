package com.dravodor.personnel.persistency.designationtype.smspecificityall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of SMSPECIFICITYALL_T.
 */
public class SmspecificityallContainer extends PersistencyContainer {
	public String objectidroot;

	public String versionroot;

	public String lastuseridroot;

	public String objecttsroot;

	public String validfrom;

	public String validuntil;

	public String oidcategory;

	public String smspecificitykey;

	public String longdescription;

	public String qualityrating;
}
