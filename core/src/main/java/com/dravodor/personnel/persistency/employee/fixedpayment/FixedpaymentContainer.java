/*
 * Carries one row with two own String fields, oidemployee and oidvaluetype, set and read directly.
 */
package com.dravodor.personnel.persistency.employee.fixedpayment;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of FIXEDPAYMENT_T: one FixedPayment.
 */
public class FixedpaymentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String oidvaluetype;
}
