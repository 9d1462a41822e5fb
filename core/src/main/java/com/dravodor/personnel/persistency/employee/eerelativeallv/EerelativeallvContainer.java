package com.dravodor.personnel.persistency.employee.eerelativeallv;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of the view EERELATIVEALL_V: a period of a relative (EERELATIVETP_T) with the version of its
 * relative and the personnel number, company and special-access flag of its employee.
 */
public class EerelativeallvContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String cacertprovided;
	public int caflagcalculation;
	public Date capaymentuntil;
	public Date dateofbirth;
	public int degreerelationship;
	public String dopayment;
	public String oideerelative;
	/**
	 * versioneerelative, versionemployee, personnelnumber, oidpcompany and specialaccess are not
	 * in EerelativetpContainer; they come from the relative and its employee.
	 */
	public int versioneerelative;
	public String firstname;
	public String surname;
	public String oidemployee;
	public int versionemployee;
	/**
	 * An int, so 0 when unset rather than null.
	 */
	public int personnelnumber;
	public String oidpcompany;
	public String specialaccess;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
