package com.dravodor.personnel.persistency.designationtype.smcriterionall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of SMCRITERIONALL_T.
 */
public class SmcriterionallContainer extends PersistencyContainer {
	public String objectidroot;

	public String versionroot;

	public String lastuseridroot;

	public String objecttsroot;

	public String validfrom;

	public String validuntil;

	public String oidcategory;

	public String smcriterionkey;

	public String longdescription;
}
