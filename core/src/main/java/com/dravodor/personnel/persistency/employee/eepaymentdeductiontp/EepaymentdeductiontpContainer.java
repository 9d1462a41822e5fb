/*
 * Holds one EEPAYMENTDEDUCTIONTP_T row: an amount as a BigDecimal, the eepaymentdeduction and
 * employee oid strings, and the effectivefrom/effectiveuntil and validfrom/validuntil date ranges.
 */
package com.dravodor.personnel.persistency.employee.eepaymentdeductiontp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EEPAYMENTDEDUCTIONTP_T: one EEPaymentDeductionTP.
 */
public class EepaymentdeductiontpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public BigDecimal amount;
	public String oideepaymentdeduction;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
