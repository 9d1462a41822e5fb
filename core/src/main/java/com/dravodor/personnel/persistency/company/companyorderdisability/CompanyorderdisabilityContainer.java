/*
 * Holds one row with two columns of its own: oidpcompany, and notificationyear, which is an int
 * rather than a date string.
 */
package com.dravodor.personnel.persistency.company.companyorderdisability;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYORDERDISABILITY_T. */
public class CompanyorderdisabilityContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public int notificationyear;
}
