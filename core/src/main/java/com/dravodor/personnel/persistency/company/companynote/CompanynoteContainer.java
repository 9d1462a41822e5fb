/*
 * Holds one note row with a single column of its own, oidpcompany, on top of PersistencyContainer.
 */
package com.dravodor.personnel.persistency.company.companynote;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYNOTE_T. */
public class CompanynoteContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
}
