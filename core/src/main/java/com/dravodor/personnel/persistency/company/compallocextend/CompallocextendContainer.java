/*
 * One COMPALLOCEXTEND_T row that combines validity Dates, boolean fields, allocation and account
 * oid strings, two BigDecimal values and several int fields.
 */
package com.dravodor.personnel.persistency.company.compallocextend;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of COMPALLOCEXTEND_T.
 */
public class CompallocextendContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public String oidvaluetype;
	public Date validuntil;
	public Date validfrom;
	public boolean subtotal;
	public boolean accounting;
	public boolean transferaccounting;
	public int transfercosting;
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
	/**
	 * BigDecimal, like taxrate: compare it with compareTo, because equals also checks scale.
	 */
	public BigDecimal posbookingnote;
	public int accountigsymbol;
	public String accountingtext;
	public String oidtaxcode;
	public int taxrateaccounting;
	public BigDecimal taxrate;
	public boolean costcenteronbonote;
	public String oidcosttypebase;
	public String oidcostingquantity;
	/**
	 * An int here, 0 in a fresh instance, while CompallocallContainer holds assignmentcriteria as
	 * a String.
	 */
	public int assignmentcriteria;
}
