/*
 * Represents one contact row that adds just the oidpcompany string column to what
 * PersistencyContainer already holds.
 */
package com.dravodor.personnel.persistency.company.companyemploymentofficecontact;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYEMPLOYMENTOFFICECONTACT_T. */
public class CompanyemploymentofficecontactContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
}
