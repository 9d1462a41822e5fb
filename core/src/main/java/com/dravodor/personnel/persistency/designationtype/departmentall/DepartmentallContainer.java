package com.dravodor.personnel.persistency.designationtype.departmentall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of DEPARTMENTALL_T.
 */
public class DepartmentallContainer extends PersistencyContainer {
	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String departmentkey;

	public String longdescription;
}
