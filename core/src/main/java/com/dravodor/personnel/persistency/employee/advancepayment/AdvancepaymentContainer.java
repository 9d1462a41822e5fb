/*
 * Holds one row with two String keys, handled through IAdvancepaymentDao. Either key reads as null
 * if not set.
 */
package com.dravodor.personnel.persistency.employee.advancepayment;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of ADVANCEPAYMENT_T: one AdvancePayment.
 */
public class AdvancepaymentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String oidvaluetype;
}
