/*
 * Holds one row of the four root columns, Date validity bounds, departmentkey and longdescription,
 * the same layout that CategoryallContainer uses.
 */
package com.dravodor.personnel.persistency.designationtype.departmentall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of DEPARTMENTALL_T.
 */
public class DepartmentallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String departmentkey;
	public String longdescription;
}
