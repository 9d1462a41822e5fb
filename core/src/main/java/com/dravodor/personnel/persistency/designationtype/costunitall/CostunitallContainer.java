/*
 * Holds one cost-unit row: costunitkey, short and long descriptions, the four root columns and
 * Date validity bounds, without the oidpcompany column that CostcenterallContainer has.
 */
package com.dravodor.personnel.persistency.designationtype.costunitall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of COSTUNITALL_T.
 */
public class CostunitallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String costunitkey;
	public String shortdescription;
	public String longdescription;
	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
}
