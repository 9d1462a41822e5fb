/*
 * Holds one StatetpContainer row: an oidstate String, effective and valid from/until Dates, and
 * four text fields, including statetag, which StateallContainer also carries.
 */
package com.dravodor.personnel.persistency.global.statetp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of STATETP_T. */
public class StatetpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidstate;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String longdescription;
	public String nationality;
	public String eueeacountryofbirth;
	public String statetag;
}
