/*
 * Public fields for one community period. The oidcommunity field refers to its community row, and
 * the class holds effective and valid date ranges and a long description.
 */
package com.dravodor.personnel.persistency.global.communitytp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of COMMUNITYTP_T. */
public class CommunitytpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcommunity;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String longdescription;
}
