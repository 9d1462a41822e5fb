package com.dravodor.personnel.persistency.global.healthfundall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of HEALTHFUNDALL_T.
 */
public class HealthfundallContainer extends PersistencyContainer {
	public String oidhealthfund;

	public String effectivefrom;

	public String validfrom;

	public String objectidroot;

	public String stdcompanyno;

	public String shortdescription;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validuntil;

	public String healthfundkey;

	public String longdescription;
}
