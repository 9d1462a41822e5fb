/*
 * One COMPALLOCALL_T row: a root group (objectidroot, objecttsroot as Date, versionroot as int,
 * lastuseridroot), many oid strings, a validfrom and validuntil Date pair, and allocation and text
 * strings.
 */
package com.dravodor.personnel.persistency.company.compallocall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of COMPALLOCALL_T.
 */
public class CompallocallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String objectidroot;
	/**
	 * A String here but an int in CompallocextendContainer, so copying values between the two
	 * needs a conversion.
	 */
	public String assignmentcriteria;
	public String oidemployeecircle;
	public String oidcostcenter;
	public String oidcostunit;
	public String oiddepartment;
	public String oidorgunit;
	public String oidpersonincharge1;
	public String oidpersonincharge2;
	public String oidnlaccountproxy;
	public String oidaccount;
	public Date validfrom;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validuntil;
	public String oidpcompany;
	public String allocationkey;
	public String shortdescription;
	public String accountingtext;
	public int accountigsymbol;
	public String oidtaxcode;
	public String oidoffsetaccount;
}
