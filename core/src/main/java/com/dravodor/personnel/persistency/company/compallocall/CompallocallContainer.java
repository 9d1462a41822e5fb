package com.dravodor.personnel.persistency.company.compallocall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of COMPALLOCALL_T.
 */
public class CompallocallContainer extends PersistencyContainer {
	public static String objectidroot;

	public static String assignmentcriteria;

	public static String oidemployeecircle;

	public static String oidcostcenter;

	public static String oidcostunit;

	public static String oiddepartment;

	public static String oidorgunit;

	public static String oidpersonincharge1;

	public static String oidpersonincharge2;

	public static String oidnlaccountproxy;

	public static String oidaccount;

	public static String validfrom;

	public static String objecttsroot;

	public static String versionroot;

	public static String lastuseridroot;

	public static String validuntil;

	public static String oidpcompany;

	public static String allocationkey;

	public static String shortdescription;

	public static String accountingtext;

	public static String accountigsymbol;

	public boolean oidtaxcode;

	public boolean oidoffsetaccount;
}
