/*
 * Links an employee to an oidabsenttime reference for a validfrom–validuntil period, as one
 * CFOFSYSTEMSIB_T row.
 */
package com.dravodor.personnel.persistency.employee.cfofsystemsib;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of CFOFSYSTEMSIB_T.
 */
public class CfofsystemsibContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Both references are Strings and stay null until set.
	 */
	public String oidabsenttime;
	public String oidemployee;
	public Date validfrom;
	public Date validuntil;
}
