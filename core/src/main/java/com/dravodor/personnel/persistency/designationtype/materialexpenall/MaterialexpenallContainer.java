package com.dravodor.personnel.persistency.designationtype.materialexpenall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of MATERIALEXPENALL_T.
 */
public class MaterialexpenallContainer extends PersistencyContainer {
	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String materialexpenkey;

	public String longdescription;
}
