package com.dravodor.personnel.persistency.designationtype.valuetypegrouall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of VALUETYPEGROUALL_T.
 */
public class ValuetypegrouallContainer extends PersistencyContainer {
	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String valuetypegroupkey;

	public String longdescription;
}
