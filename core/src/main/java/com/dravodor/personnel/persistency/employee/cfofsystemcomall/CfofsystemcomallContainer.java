/*
 * Carries one CFOFSYSTEMCOMALL_T row with the calculation fields of CfofsystemcomContainer in
 * alphabetical order, but without oidemployee or any date field.
 */
package com.dravodor.personnel.persistency.employee.cfofsystemcomall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/**
 * Row of CFOFSYSTEMCOMALL_T.
 */
public class CfofsystemcomallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The four dues groups are ints here, so an unset one reads as 0.
	 */
	public int duesgrouphi;
	public int duesgroupni;
	public int duesgrouppi;
	public int duesgroupui;
	public int foryear;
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
}
