/*
 * Holds one EELOANTP_T row: the eeloan and employee oid strings, an instalment as a BigDecimal,
 * and the effective and valid date ranges.
 */
package com.dravodor.personnel.persistency.employee.eeloantp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EELOANTP_T: one EELoanTP.
 */
public class EeloantpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oideeloan;
	public BigDecimal instalment;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
