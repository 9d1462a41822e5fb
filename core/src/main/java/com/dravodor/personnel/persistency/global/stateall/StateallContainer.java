/*
 * Holds one row that puts four root-suffixed fields beside a statekey, a validfrom/validuntil
 * pair, a long description and a statetag.
 */
package com.dravodor.personnel.persistency.global.stateall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of STATEALL_T.
 */
public class StateallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public int versionroot;
	public String lastuseridroot;
	public Date objecttsroot;
	public String statekey;
	public Date validfrom;
	public Date validuntil;
	public String longdescription;
	public String statetag;
}
