/*
 * Carries one row with String contact fields, a String reminder flag and a reminder Date.
 */
package com.dravodor.personnel.persistency.employee.employeecontact;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EMPLOYEECONTACT_T: one EmployeeContact of an employee.
 */
public class EmployeecontactContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String contactperson;
	public String phone;
	public String fax;
	public String email;
	/**
	 * A String, not a boolean, and this class does not tie it to taskreminderdate.
	 */
	public String createtaskreminder;
	public Date taskreminderdate;
}
