/*
 * Holds one EEPAYMENTDEDUCTION_T row with two oid strings, oidemployee and oidvaluetype, the same
 * fields as EeloanContainer.
 */
package com.dravodor.personnel.persistency.employee.eepaymentdeduction;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EEPAYMENTDEDUCTION_T: one EEPaymentDeduction.
 */
public class EepaymentdeductionContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String oidvaluetype;
}
