/*
 * One dated period of an occupation entry, linked by objectidroot. Its effective and valid bounds
 * are held as Strings rather than Date, and it adds a long description.
 */
package com.dravodor.personnel.persistency.global.occupationlongtp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of OCCUPATIONLONGTP_T. */
public class OccupationlongtpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String longdescription;
}
