/*
 * Carries one row with a String subject, name, note and reminder flag, and Date fields for the
 * note and the reminder.
 */
package com.dravodor.personnel.persistency.employee.employeenote;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EMPLOYEENOTE_T: one EmployeeNote of an employee.
 */
public class EmployeenoteContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String subject;
	public Date notedate;
	public String name;
	public String note;
	public String createtaskreminder;
	public Date taskreminderdate;
}
