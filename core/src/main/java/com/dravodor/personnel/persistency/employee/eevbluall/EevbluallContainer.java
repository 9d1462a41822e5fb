/*
 * Carries one row as public fields: two boolean flags, an int path code, String references and
 * Dates.
 */
package com.dravodor.personnel.persistency.employee.eevbluall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of the view EEVBLUALL_V (the VBLU periods stored in EEVBLU_T).
 */
public class EevbluallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Both booleans read false when unset, which looks the same as a stored false.
	 */
	public boolean cutexemptionlimit;
	public Date dateofentry;
	public Date eedateofwithdrawal;
	public int implemantationpath;
	public String oidemployee;
	public String oidrecipient;
	public boolean truncationofcont;
	public Date validfrom;
	public Date validuntil;
}
