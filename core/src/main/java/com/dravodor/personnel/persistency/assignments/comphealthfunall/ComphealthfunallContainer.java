package com.dravodor.personnel.persistency.assignments.comphealthfunall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of COMPHEALTHFUNALL_V: a health fund assigned to a company or plant for a period, with
 * the dues account number and the kind of assessment refund (1 = set off against the dues).
 */
public class ComphealthfunallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String oidplant;
	/**
	 * Refers to the health fund root, not to oidhealthfund as COMPHEALTHFUN_T does.
	 */
	public String oidhealthfundroot;
	public String duesaccountnumber;
	public int typeofrefund;
	/**
	 * The validity days are Date here.
	 */
	public Date validfrom;
	public Date validuntil;
}
