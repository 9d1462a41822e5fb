package com.dravodor.personnel.persistency.designationtype.orgunitall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of ORGUNITALL_T.
 */
public class OrgunitallContainer extends PersistencyContainer {
	public String shortdescription;

	public String longdescription;

	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String organizationalunit;
}
