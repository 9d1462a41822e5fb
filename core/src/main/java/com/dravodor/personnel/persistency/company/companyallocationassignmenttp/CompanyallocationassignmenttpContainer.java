/*
 * One COMPANYALLOCATIONASSIGNMENTTP_T row: oidpcompany, four from and until values held as
 * Strings, and oidassignment.
 */
package com.dravodor.personnel.persistency.company.companyallocationassignmenttp;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYALLOCATIONASSIGNMENTTP_T. */
public class CompanyallocationassignmenttpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String oidassignment;
}
