/*
 * Keeps one CFOFSYSTEMSI_T row of an employee for a validity period: person group, occupation,
 * health fund, dues groups, law area, day counts and payments per branch, the insg day count and
 * payment, two erallowance amounts and a miners flag.
 */
package com.dravodor.personnel.persistency.employee.cfofsystemsi;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of CFOFSYSTEMSI_T.
 */
public class CfofsystemsiContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public Date validfrom;
	public Date validuntil;
	public int persongroup;
	public String occupation;
	public String oidhealthfund;
	/**
	 * Dues groups are Strings here, unlike the int fields of CfofsystemsiallContainer.
	 */
	public String duesgrouphi;
	public String duesgrouppi;
	public String duesgroupui;
	public String duesgroupni;
	public String lawarea;
	public int numberofhiday;
	public int numberofpiday;
	public int numberofuiday;
	public int numberofniday;
	/**
	 * numberofinsgday is a primitive int and reads 0 until set, while insgpayment stays null.
	 */
	public int numberofinsgday;
	public BigDecimal hipayment;
	public BigDecimal pipayment;
	public BigDecimal uipayment;
	public BigDecimal nipayment;
	public BigDecimal insgpayment;
	public BigDecimal erallowancevhiair;
	public BigDecimal erallowancevniair;
	/**
	 * A primitive boolean, so a fresh container reads false until set.
	 */
	public boolean increasedduesminerspi;
}
