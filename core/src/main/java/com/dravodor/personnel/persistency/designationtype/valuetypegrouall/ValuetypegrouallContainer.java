/*
 * Stores one record in public fields over PersistencyContainer: root bookkeeping, a validity
 * range, a key and a long description; versionroot reads 0 and the rest null.
 */
package com.dravodor.personnel.persistency.designationtype.valuetypegrouall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of VALUETYPEGROUALL_T.
 */
public class ValuetypegrouallContainer extends PersistencyContainer {

	/**
	 * Java serialization checks this value on read, so changing it breaks instances stored before.
	 */
	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String valuetypegroupkey;
	public String longdescription;
}
