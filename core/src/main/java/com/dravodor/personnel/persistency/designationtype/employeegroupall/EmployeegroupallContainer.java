package com.dravodor.personnel.persistency.designationtype.employeegroupall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of EMPLOYEEGROUPALL_T.
 */
public class EmployeegroupallContainer extends PersistencyContainer {
	public String shortdescription;

	public String longdescription;

	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String employeegroupkey;
}
