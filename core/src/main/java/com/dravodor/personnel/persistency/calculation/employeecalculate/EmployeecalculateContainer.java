package com.dravodor.personnel.persistency.calculation.employeecalculate;

import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of EMPLOYEECALCULATE_T: a pending recalculation of an employee from validfrom on.
 */
public class EmployeecalculateContainer extends PersistencyContainer {
	public String oidemployee;

	public Date effectivefrom;

	public Date validfrom;

	public Date journalizeduntil;

	public String triggerofcalculation;

	public Date schedulertime;

	public String oidcalculationcase;

	/**
	 * A String rather than a boolean, like deselectionisallowed; compare with equals, since ==
	 * checks identity only.
	 */
	public String calculatenecessary;

	public String deselectionisallowed;
}
