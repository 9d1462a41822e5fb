package com.dravodor.personnel.persistency.employee.fixedpaymenttp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of FIXEDPAYMENTTP_T: one FixedPaymentTP.
 */
public class FixedpaymenttpContainer extends PersistencyContainer {

	/**
	 * Fixed at 1L; changing it breaks deserializing previously serialized containers.
	 */
	private static final long serialVersionUID = 1L;

	public String oidcostcenter;
	public String oidcostunit;
	public BigDecimal factor1;
	public BigDecimal factor2;
	public String oidfixedpayment;
	/**
	 * BigDecimal fields: compare with compareTo, since equals also compares scale.
	 */
	public BigDecimal percentage;
	public BigDecimal performancefactor;
	public BigDecimal result;
	/** months of payment, twelve flags T/F from January (null: every month) */
	public String intervalmonths;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
