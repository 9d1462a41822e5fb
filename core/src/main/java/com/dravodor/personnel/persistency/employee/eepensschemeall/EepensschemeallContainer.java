/*
 * Carries one row's values as public mutable fields with no logic, so callers set and read them
 * directly; the int and boolean fields can never be null and read as 0 or false when unset.
 */
package com.dravodor.personnel.persistency.employee.eepensschemeall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEPENSSCHEMEALL_T.
 */
public class EepensschemeallContainer extends PersistencyContainer {

	/**
	 * Fixed at 1L, so changing it makes instances serialized before the change fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	public int contracttype;
	public Date dateofentry;
	public Date dateofwithdrawal;
	public String iban;
	public int implementationway;
	public int modeofpayment;
	public String nameofrecipient;
	public String objectidroot;
	public String oidbank;
	public String oidemployee;
	public String oidrecipient;
	public boolean revaluation;
	public Date validfrom;
	public Date validuntil;
}
