package com.dravodor.personnel.persistency.employee.nameprefix;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of NAMEPREFIX_T: one permitted name prefix of the DEÜV catalogue. */
public class NameprefixContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The only field this class declares, holding the prefix as text.
	 */
	public String term;
}
