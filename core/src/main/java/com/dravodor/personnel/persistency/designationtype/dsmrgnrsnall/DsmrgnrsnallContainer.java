package com.dravodor.personnel.persistency.designationtype.dsmrgnrsnall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of DSMRGNRSNALL_T.
 */
public class DsmrgnrsnallContainer extends PersistencyContainer {
	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String dsmrgnreasonkey;

	public String longdescription;
}
