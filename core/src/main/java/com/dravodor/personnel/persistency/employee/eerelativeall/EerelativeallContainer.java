/*
 * Carries one row of relative data as public fields: names and Dates as references, and flags and
 * codes as primitive int and boolean values.
 */
package com.dravodor.personnel.persistency.employee.eerelativeall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of the view EERELATIVERPC_V (the relatives' periods stored in EERELATIVETP_T).
 */
public class EerelativeallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The int and boolean fields cannot hold null, so an unset value reads as 0 or false and looks
	 * the same as a stored 0 or false.
	 */
	public int cacalculation;
	public boolean cacertificate;
	public boolean capayment;
	public Date capaymentuntil;
	public Date dateofbirth;
	public int degreerelationship;
	public String firstname;
	public String objectidroot;
	public String oidemployee;
	public boolean parentalleave;
	public int sequence;
	public String surname;
	public Date validfrom;
	public Date validuntil;
}
