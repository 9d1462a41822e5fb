/*
 * Carries one row as public fields: a String company reference, an int personnelnumber, String
 * state and flag fields, an int access level, a BigDecimal counter and several Dates.
 */
package com.dravodor.personnel.persistency.employee.employee;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EMPLOYEE_T: one Employee.
 */
public class EmployeeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	/**
	 * As an int it cannot be null, so an unset personnel number reads as 0.
	 */
	public int personnelnumber;
	public Date journalizeduntil;
	public String invaluation;
	public String waitforvaluation;
	public String stateofvaluation;
	public Date valuateeffectivefrom;
	public Date valuatevalidfrom;
	public String stateofvalmessage;
	public Date dateofbanretroactivecalculation;
	public String masterdatachecked;
	public String specialaccess;
	public int specialaccesslevel;
	public String retroactiveentry;
	public Date starteffectivefrom;
	/**
	 * BigDecimal equals also checks scale, so compare counter values with compareTo.
	 */
	public BigDecimal licencecounter;
	public Date lastcheck;
}
