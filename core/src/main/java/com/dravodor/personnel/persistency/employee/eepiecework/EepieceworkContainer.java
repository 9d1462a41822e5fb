/*
 * Carries one row whose only own fields are two Strings, oidemployee and oidvaluetype, set and
 * read directly.
 */
package com.dravodor.personnel.persistency.employee.eepiecework;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EEPIECEWORK_T: one EEPieceWork.
 */
public class EepieceworkContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String oidvaluetype;
}
