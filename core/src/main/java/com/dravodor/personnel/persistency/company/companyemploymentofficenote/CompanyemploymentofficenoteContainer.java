/*
 * Models one note row whose only field of its own is oidpcompany; everything else is inherited
 * from PersistencyContainer.
 */
package com.dravodor.personnel.persistency.company.companyemploymentofficenote;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYEMPLOYMENTOFFICENOTE_T. */
public class CompanyemploymentofficenoteContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
}
