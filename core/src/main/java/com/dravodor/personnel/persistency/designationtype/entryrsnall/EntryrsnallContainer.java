package com.dravodor.personnel.persistency.designationtype.entryrsnall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of ENTRYRSNALL_T.
 */
public class EntryrsnallContainer extends PersistencyContainer {
	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String entryreasonkey;

	public String longdescription;

	public static String shortdescription;
}
