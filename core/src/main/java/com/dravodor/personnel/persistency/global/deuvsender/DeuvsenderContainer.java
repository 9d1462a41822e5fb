/*
 * Adds two String fields, testsender and perfidiapath, to the inherited PersistencyContainer
 * state.
 */
package com.dravodor.personnel.persistency.global.deuvsender;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of DEUVSENDER_T. */
public class DeuvsenderContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String testsender;
	public String perfidiapath;
}
