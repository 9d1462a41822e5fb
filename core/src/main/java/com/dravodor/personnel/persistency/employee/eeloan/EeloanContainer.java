/*
 * Holds one EELOAN_T row with two oid strings, oidemployee and oidvaluetype.
 */
package com.dravodor.personnel.persistency.employee.eeloan;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EELOAN_T: one EELoan.
 */
public class EeloanContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String oidvaluetype;
}
