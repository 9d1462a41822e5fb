/*
 * Public mutable fields carry a description, a last-practice date, a root object id, category,
 * employee, criterion and specificity ids, and a validity date range.
 */
package com.dravodor.personnel.persistency.employee.smeeskillall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of SMEESKILLALL_T.
 */
public class SmeeskillallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String description;
	public Date lastpractice;
	public String objectidroot;
	public String oidcategory;
	public String oidemployee;
	public String oidsmcriterion;
	public String oidsmspecificity;
	public Date validfrom;
	public Date validuntil;
}
