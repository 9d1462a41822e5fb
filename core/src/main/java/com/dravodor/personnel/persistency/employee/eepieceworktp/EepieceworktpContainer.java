/*
 * Carries one row as public fields: String identifiers and object ids, BigDecimal values such as
 * factor1, factor2, percentage, result and yield, and Dates that include the effective and the
 * valid from/until pairs.
 */
package com.dravodor.personnel.persistency.employee.eepieceworktp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EEPIECEWORKTP_T: one EEPieceWorkTP.
 */
public class EepieceworktpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public Date bookingdate;
	public String oidcostcenter;
	public String oidcostunit;
	public Date documentdate;
	public String documentnumber;
	public String oideepiecework;
	public String oidemployee;
	/**
	 * BigDecimal equals also compares scale, so 1.0 and 1.00 are not equal; compareTo returns 0
	 * for them, so use it when comparing these values.
	 */
	public BigDecimal factor1;
	public BigDecimal factor2;
	public String ordernumber;
	public String partnumber;
	public BigDecimal percentage;
	public BigDecimal performancefactor;
	public BigDecimal rateoflaborutilisation;
	public BigDecimal result;
	public BigDecimal setuptimeandunit;
	public String stagenumber;
	public BigDecimal targetoftimeandunit;
	public BigDecimal totaltarget;
	public BigDecimal yield;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
