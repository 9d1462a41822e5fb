package com.dravodor.personnel.persistency.employee.varpaymenttp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of VARPAYMENTTP_T: one VarPaymentTP.
 */
public class VarpaymenttpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcostcenter;
	public String oidcostunit;
	public BigDecimal factor1;
	public BigDecimal factor2;
	/**
	 * BigDecimal equals counts scale, so 1.0 differs from 1.00; compare these values with
	 * compareTo.
	 */
	public BigDecimal percentage;
	public BigDecimal performancefactor;
	public BigDecimal result;
	public String oidvarpayment;
	public String oidemployee;
	/**
	 * Date is mutable; share no instance between containers.
	 */
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	/** free text shown with the payment on the statement of earnings */
	public String addinformation;
}
