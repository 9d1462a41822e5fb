/*
 * One COMPANYCOMMUNITYNOTE_T row whose only own field is oidpcompany.
 */
package com.dravodor.personnel.persistency.company.companycommunitynote;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYCOMMUNITYNOTE_T. */
public class CompanycommunitynoteContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
}
