package com.dravodor.personnel.persistency.designationtype.employeecirclall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of EMPLOYEECIRCLALL_T.
 */
public class EmployeecirclallContainer extends PersistencyContainer {
	public String shortdescription;

	public String longdescription;

	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String employeecirclekey;
}
