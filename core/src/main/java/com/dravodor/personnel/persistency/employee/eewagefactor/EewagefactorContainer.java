/*
 * Carries one row with two own String fields, oidemployee and oidwagefactor, set and read
 * directly.
 */
package com.dravodor.personnel.persistency.employee.eewagefactor;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EEWAGEFACTOR_T: one EEWageFactor.
 */
public class EewagefactorContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String oidwagefactor;
}
