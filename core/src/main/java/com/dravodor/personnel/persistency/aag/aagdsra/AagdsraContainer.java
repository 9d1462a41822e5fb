package com.dravodor.personnel.persistency.aag.aagdsra;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of AAGDSRA_T: one received DSRA answer of the AAG procedure for an employee. */
public class AagdsraContainer extends PersistencyContainer {
	/**
	 * The oid fields hold the object ids of the employee and of the AAG account.
	 */
	public String oidemployee;
	public String oidaagaccount;
	public String ed;
	public String datensatzid;
	public String content;
}
