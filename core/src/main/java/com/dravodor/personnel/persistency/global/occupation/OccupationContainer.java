/*
 * A row whose only own column is the String akey, null until set.
 */
package com.dravodor.personnel.persistency.global.occupation;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of OCCUPATION_T. */
public class OccupationContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String akey;
}
