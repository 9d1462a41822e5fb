/*
 * Holds one record as public fields over PersistencyContainer, here with both longdescription and
 * shortdescription beside the key; versionroot reads 0 and the others null until set.
 */
package com.dravodor.personnel.persistency.designationtype.entryrsnall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of ENTRYRSNALL_T.
 */
public class EntryrsnallContainer extends PersistencyContainer {

	/**
	 * Java serialization compares this value on read; changing it rejects previously written
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String entryreasonkey;
	public String longdescription;
	public String shortdescription;
}
