package com.dravodor.personnel.persistency.company.compallocextend;

import java.math.BigDecimal;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of COMPALLOCEXTEND_T.
 */
public class CompallocextendContainer extends PersistencyContainer {
	public static String objectidroot;

	public static String oidvaluetype;

	public static String validuntil;

	public static String validfrom;

	public static String subtotal;

	public static String accounting;

	public String transferaccounting;

	public String transfercosting;

	public String allocationkey;

	public String shortdescription;

	public String oidaccount;

	public String oidnlaccountproxy;

	public String oidemployeecircle;

	public String oidcostcenter;

	public String oidcostunit;

	public String oiddepartment;

	public String oidorgunit;

	public String oidpersonincharge1;

	public String oidpersonincharge2;

	public BigDecimal posbookingnote;

	public int accountigsymbol;

	public String accountingtext;

	public boolean oidtaxcode;

	public int taxrateaccounting;

	public BigDecimal taxrate;

	public String costcenteronbonote;

	public boolean oidcosttypebase;

	public boolean oidcostingquantity;

	public String assignmentcriteria;
}
