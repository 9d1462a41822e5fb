/*
 * Keeps one CFOFSYSTEMCOM_T row for an employee and a foryear: person group, occupation, health
 * fund, dues groups, law area, day counts and payments per branch, plus validity and last
 * calculation dates.
 */
package com.dravodor.personnel.persistency.employee.cfofsystemcom;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of CFOFSYSTEMCOM_T.
 */
public class CfofsystemcomContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	/**
	 * foryear is a primitive int and reads 0 until set.
	 */
	public int foryear;
	public Date validfrom;
	public Date validuntil;
	public Date lastcalcperiodfrom;
	public int persongroup;
	public String occupation;
	public String oidhealthfund;
	/**
	 * The dues groups are Strings here, while CfofsystemcomallContainer holds the same names as
	 * int, so copying between them needs a conversion.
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
	public BigDecimal hipayment;
	public BigDecimal pipayment;
	public BigDecimal uipayment;
	public BigDecimal nipayment;
}
