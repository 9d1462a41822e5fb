package com.dravodor.personnel.persistency.designationtype.employmentgroall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of EMPLOYMENTGROALL_T.
 */
public class EmploymentgroallContainer extends PersistencyContainer {
	public String shortdescription;

	public String longdescription;

	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String employmentgroupkey;
}
