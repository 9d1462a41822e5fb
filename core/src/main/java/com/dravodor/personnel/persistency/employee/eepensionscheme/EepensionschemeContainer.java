/*
 * Holds one EEPENSIONSCHEME_T row; as in EedisabilityContainer, its only declared field is the
 * employee oid string.
 */
package com.dravodor.personnel.persistency.employee.eepensionscheme;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EEPENSIONSCHEME_T: one EEPensionScheme.
 */
public class EepensionschemeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
}
