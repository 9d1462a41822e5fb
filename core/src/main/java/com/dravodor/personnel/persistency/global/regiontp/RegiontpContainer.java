/*
 * Holds one RegiontpContainer row: two oid-prefixed Strings, a long description, and two
 * from/until pairs of mutable java.util.Date values.
 */
package com.dravodor.personnel.persistency.global.regiontp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of REGIONTP_T. */
public class RegiontpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidregion;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String longdescription;
	public String oidfederalstate;
}
