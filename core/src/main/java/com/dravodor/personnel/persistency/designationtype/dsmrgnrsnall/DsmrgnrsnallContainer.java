/*
 * Holds one record in public fields on a PersistencyContainer base; an unassigned versionroot
 * reads 0, and the Date and String fields read null.
 */
package com.dravodor.personnel.persistency.designationtype.dsmrgnrsnall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of DSMRGNRSNALL_T.
 */
public class DsmrgnrsnallContainer extends PersistencyContainer {

	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * instances written earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String dsmrgnreasonkey;
	public String longdescription;
}
