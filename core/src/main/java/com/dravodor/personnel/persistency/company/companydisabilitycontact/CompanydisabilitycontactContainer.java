/*
 * Holds one table row as public fields, and adds only the oidpcompany column to what
 * PersistencyContainer already carries.
 */
package com.dravodor.personnel.persistency.company.companydisabilitycontact;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYDISABILITYCONTACT_T. */
public class CompanydisabilitycontactContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
}
