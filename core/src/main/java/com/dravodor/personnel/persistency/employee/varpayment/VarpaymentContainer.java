/*
 * Holds only a value-type id and an employee id beyond what PersistencyContainer provides.
 */
package com.dravodor.personnel.persistency.employee.varpayment;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of VARPAYMENT_T: one VarPayment.
 */
public class VarpaymentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidvaluetype;
	public String oidemployee;
}
