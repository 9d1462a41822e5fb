package com.dravodor.personnel.persistency.designationtype.costcenterall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of COSTCENTERALL_T.
 */
public class CostcenterallContainer extends PersistencyContainer {
	public String costcenterkey;

	public String shortdescription;

	public String longdescription;

	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String oidpcompany;
}
