/*
 * Holds one record in public fields over PersistencyContainer, carrying the oid-prefixed String
 * oidcategory beside its key and description; versionroot starts at 0 and the rest at null.
 */
package com.dravodor.personnel.persistency.designationtype.smcriterionall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of SMCRITERIONALL_T.
 */
public class SmcriterionallContainer extends PersistencyContainer {

	/**
	 * Java serialization compares this value on read; changing it rejects older instances.
	 */
	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public int versionroot;
	public String lastuseridroot;
	public Date objecttsroot;
	public Date validfrom;
	public Date validuntil;
	public String oidcategory;
	public String smcriterionkey;
	public String longdescription;
}
