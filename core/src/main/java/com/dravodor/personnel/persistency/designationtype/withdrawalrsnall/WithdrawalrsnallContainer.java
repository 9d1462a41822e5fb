package com.dravodor.personnel.persistency.designationtype.withdrawalrsnall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of WITHDRAWALRSNALL_T.
 */
public class WithdrawalrsnallContainer extends PersistencyContainer {
	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String withdrawalrsnkey;

	public String longdescription;

	public static String shortdescription;
}
