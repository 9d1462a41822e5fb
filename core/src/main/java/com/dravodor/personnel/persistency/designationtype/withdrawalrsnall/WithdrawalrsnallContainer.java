/*
 * Keeps one record in public fields on PersistencyContainer with both long and short descriptions
 * beside its key; versionroot defaults to 0, and every object field to null.
 */
package com.dravodor.personnel.persistency.designationtype.withdrawalrsnall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of WITHDRAWALRSNALL_T.
 */
public class WithdrawalrsnallContainer extends PersistencyContainer {

	/**
	 * Java serialization compares this on read, so a different value rejects instances written
	 * earlier.
	 */
	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String withdrawalrsnkey;
	public String longdescription;
	public String shortdescription;
}
