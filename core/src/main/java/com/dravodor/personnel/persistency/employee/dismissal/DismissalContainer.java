/*
 * Holds one Dismissal row of an employee with two separate date ranges,
 * effectivefrom–effectiveuntil and validfrom–validuntil.
 */
package com.dravodor.personnel.persistency.employee.dismissal;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of DISMISSAL_T: one Dismissal.
 */
public class DismissalContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * oidemployee is a String reference and stays null until set.
	 */
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
