/*
 * Keeps one record in public fields on PersistencyContainer: root bookkeeping, a validity range, a
 * key and a long description; versionroot is 0 and the rest null until set.
 */
package com.dravodor.personnel.persistency.designationtype.personinchargall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of PERSONINCHARGALL_T.
 */
public class PersoninchargallContainer extends PersistencyContainer {

	/**
	 * Java serialization checks this value on read, so a change breaks instances written before.
	 */
	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String personinchargekey;
	public String longdescription;
}
