/*
 * Holds one EEDATACREDITTP_T row. Carried-forward amounts and hours are kept separately for east
 * and west, each side with its own begin date. The row also has several amount variants ending in
 * new, the eedatacredit and employee oid strings, and the effective and valid date ranges.
 */
package com.dravodor.personnel.persistency.employee.eedatacredittp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EEDATACREDITTP_T: one EEDataCreditTP.
 */
public class EedatacredittpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public BigDecimal amountcarriedforwardaganew;
	public BigDecimal amountcarriedforwardeast;
	public BigDecimal amountcarriedforwardeastnew;
	public BigDecimal amountcarriedforwardwest;
	public BigDecimal amountcarriedforwardwestnew;
	public Date begineast;
	public Date beginwest;
	public String oideedatacredit;
	public BigDecimal hourscarriedforwardeast;
	public BigDecimal hourscarriedforwardwest;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
