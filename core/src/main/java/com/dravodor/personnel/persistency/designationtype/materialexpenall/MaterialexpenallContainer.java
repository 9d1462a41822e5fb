/*
 * Holds one record in public fields over PersistencyContainer with a key and only a long
 * description; versionroot reads 0 and every other field null until assigned.
 */
package com.dravodor.personnel.persistency.designationtype.materialexpenall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of MATERIALEXPENALL_T.
 */
public class MaterialexpenallContainer extends PersistencyContainer {

	/**
	 * Java serialization checks this value on read, so changing it breaks earlier serialized
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String materialexpenkey;
	public String longdescription;
}
