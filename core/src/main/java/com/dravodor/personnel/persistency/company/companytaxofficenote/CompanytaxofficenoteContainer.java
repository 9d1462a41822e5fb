/*
 * Holds one note row whose only column of its own is oidpcompany, with the rest inherited from
 * PersistencyContainer.
 */
package com.dravodor.personnel.persistency.company.companytaxofficenote;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYTAXOFFICENOTE_T. */
public class CompanytaxofficenoteContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
}
