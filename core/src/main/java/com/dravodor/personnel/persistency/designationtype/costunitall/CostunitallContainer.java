package com.dravodor.personnel.persistency.designationtype.costunitall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of COSTUNITALL_T.
 */
public class CostunitallContainer extends PersistencyContainer {
	public String costunitkey;

	public String shortdescription;

	public String longdescription;

	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;
}
