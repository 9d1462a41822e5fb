/*
 * Puts in one row a health fund's dated fields, key, company number and descriptions together with
 * the fields ending in root: object id, timestamp, version and last user id. versionroot reads 0
 * until set.
 */
package com.dravodor.personnel.persistency.global.healthfundall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of HEALTHFUNDALL_T.
 */
public class HealthfundallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidhealthfund;
	public Date effectivefrom;
	public Date validfrom;
	public String objectidroot;
	public String stdcompanyno;
	public String shortdescription;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validuntil;
	public String healthfundkey;
	public String longdescription;
}
