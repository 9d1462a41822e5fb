/*
 * Holds one EEHOLIDAYYEAR_T row; its only declared field is the employee oid string.
 */
package com.dravodor.personnel.persistency.employee.eeholidayyear;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EEHOLIDAYYEAR_T: one EEHolidayYear.
 */
public class EeholidayyearContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
}
