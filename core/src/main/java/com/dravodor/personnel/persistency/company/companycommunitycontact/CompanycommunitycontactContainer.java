/*
 * One COMPANYCOMMUNITYCONTACT_T row whose only own field is oidpcompany.
 */
package com.dravodor.personnel.persistency.company.companycommunitycontact;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYCOMMUNITYCONTACT_T. */
public class CompanycommunitycontactContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
}
