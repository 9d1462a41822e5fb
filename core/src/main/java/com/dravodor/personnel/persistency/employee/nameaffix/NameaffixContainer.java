package com.dravodor.personnel.persistency.employee.nameaffix;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of NAMEAFFIX_T: one permitted name affix of the DEÜV catalogue. */
public class NameaffixContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The only field this class declares, holding the affix as text.
	 */
	public String term;
}
