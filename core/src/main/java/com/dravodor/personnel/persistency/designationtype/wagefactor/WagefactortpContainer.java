/*
 * Holds one period record: the oid-prefixed reference oidwagefactor, two Date pairs, a
 * description, a boolean defaulting to false, and numberdecimalplaces, which stays 0 until set.
 */
package com.dravodor.personnel.persistency.designationtype.wagefactor;

import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of WAGEFACTORTP_T: one period of a wage factor. */
public class WagefactortpContainer extends PersistencyContainer {
	public String oidwagefactor;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String longdescription;
	public boolean printonstatementofearnings;
	public int numberdecimalplaces;
}
