/*
 * Carries one CFOFSYSTEMSIALL_T row with the core fields of CfofsystemsiContainer in alphabetical
 * order, without oidemployee, the insg and erallowance fields or the miners flag.
 */
package com.dravodor.personnel.persistency.employee.cfofsystemsiall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of CFOFSYSTEMSIALL_T.
 */
public class CfofsystemsiallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Dues groups are ints here; an unset one reads as 0.
	 */
	public int duesgrouphi;
	public int duesgroupni;
	public int duesgrouppi;
	public int duesgroupui;
	public BigDecimal hipayment;
	public String lawarea;
	public BigDecimal nipayment;
	public int numberofhiday;
	public int numberofniday;
	public int numberofpiday;
	public int numberofuiday;
	public String occupation;
	public String oidhealthfund;
	public int persongroup;
	public BigDecimal pipayment;
	public BigDecimal uipayment;
	public Date validfrom;
	public Date validuntil;
}
