/*
 * Holds one SCALEPAYMENT_T row: only a pay scale reference and an employee reference, with no
 * dates.
 */
package com.dravodor.personnel.persistency.employee.scalepayment;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of SCALEPAYMENT_T: one ScalePayment.
 */
public class ScalepaymentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpayscale;
	public String oidemployee;
}
