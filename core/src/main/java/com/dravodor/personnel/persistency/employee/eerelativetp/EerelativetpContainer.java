/*
 * Carries one row as public fields: relative data, the String references oideerelative and
 * oidemployee, and effective and valid Date periods.
 */
package com.dravodor.personnel.persistency.employee.eerelativetp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EERELATIVETP_T: one EERelativeTP.
 */
public class EerelativetpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * cacertprovided and dopayment are Strings, not booleans, and this class sets no limit on
	 * their values.
	 */
	public String cacertprovided;
	public int caflagcalculation;
	public Date capaymentuntil;
	public Date dateofbirth;
	public int degreerelationship;
	public String dopayment;
	public String oideerelative;
	public String firstname;
	public String surname;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
