/*
 * Holds one contact row whose sole column of its own is oidpcompany; everything else is inherited
 * from PersistencyContainer.
 */
package com.dravodor.personnel.persistency.company.companytaxofficecontact;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYTAXOFFICECONTACT_T. */
public class CompanytaxofficecontactContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
}
