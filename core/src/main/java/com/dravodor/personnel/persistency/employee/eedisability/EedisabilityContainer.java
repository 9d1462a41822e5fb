/*
 * Holds one EEDISABILITY_T row whose only declared field is the employee oid string.
 */
package com.dravodor.personnel.persistency.employee.eedisability;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EEDISABILITY_T: one EEDisability.
 */
public class EedisabilityContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
}
