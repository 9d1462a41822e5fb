/*
 * Holds one row of root columns, Date validity bounds, categorykey and longdescription.
 * DepartmentallContainer uses the same layout with its own key.
 */
package com.dravodor.personnel.persistency.designationtype.categoryall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of CATEGORYALL_T.
 */
public class CategoryallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String categorykey;
	public String longdescription;
}
