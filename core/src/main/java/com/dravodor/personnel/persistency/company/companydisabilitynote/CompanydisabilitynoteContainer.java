/*
 * Carries one note row whose only column of its own is oidpcompany; the rest is inherited from
 * PersistencyContainer.
 */
package com.dravodor.personnel.persistency.company.companydisabilitynote;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYDISABILITYNOTE_T. */
public class CompanydisabilitynoteContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
}
