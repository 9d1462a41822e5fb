/*
 * Carries one row with a single own String field, oidemployee, read and written directly.
 */
package com.dravodor.personnel.persistency.employee.eerelative;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EERELATIVE_T: one EERelative.
 */
public class EerelativeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
}
