/*
 * One dated period of a FEDERALSTATE_T entry: an object id string in oidfederalstate, two Date
 * ranges, a long description, a law area and a short social-insurance-law description.
 */
package com.dravodor.personnel.persistency.global.federalstatetp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of FEDERALSTATETP_T. */
public class FederalstatetpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidfederalstate;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String longdescription;
	public String lawarea;
	public String shortdescsocialinsurancelaw;
}
