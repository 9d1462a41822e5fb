/*
 * Holds one EEMATERIALEXPENSES_T row; its only declared field is the employee oid string.
 */
package com.dravodor.personnel.persistency.employee.eematerialexpenses;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EEMATERIALEXPENSES_T: one EEMaterialExpenses.
 */
public class EematerialexpensesContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
}
