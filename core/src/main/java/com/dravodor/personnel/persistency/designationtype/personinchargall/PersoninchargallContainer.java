package com.dravodor.personnel.persistency.designationtype.personinchargall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of PERSONINCHARGALL_T.
 */
public class PersoninchargallContainer extends PersistencyContainer {
	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String personinchargekey;

	public String longdescription;
}
