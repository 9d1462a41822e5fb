/*
 * Plain data holder for one scale-payment period. Its public mutable fields carry the cost
 * assignment, upgrade dates, pay-scale group and level, percentages and two date ranges, and its
 * persistence behavior comes from PersistencyContainer.
 */
package com.dravodor.personnel.persistency.employee.scalepaymenttp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of SCALEPAYMENTTP_T: one ScalePaymentTP.
 */
public class ScalepaymenttpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcostcenter;
	public String oidcostunit;
	public Date lastupgrading;
	public Date nextupgrading;
	public String noautomaticincrease;
	public String oidpayscalegroup;
	/**
	 * This is a primitive int, so an unset level reads as 0 rather than null.
	 */
	public int payscalelevel;
	public BigDecimal percentage;
	public BigDecimal performancefactor;
	public String oidscalepayment;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
