package com.dravodor.personnel.persistency.designationtype.categoryall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of CATEGORYALL_T.
 */
public class CategoryallContainer extends PersistencyContainer {
	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String categorykey;

	public String longdescription;
}
