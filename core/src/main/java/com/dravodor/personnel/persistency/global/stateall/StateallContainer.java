package com.dravodor.personnel.persistency.global.stateall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of STATEALL_T.
 */
public class StateallContainer extends PersistencyContainer {
	public String objectidroot;

	public String versionroot;

	public String lastuseridroot;

	public String objecttsroot;

	public String statekey;

	public String validfrom;

	public String validuntil;

	public String longdescription;

	public String statetag;
}
