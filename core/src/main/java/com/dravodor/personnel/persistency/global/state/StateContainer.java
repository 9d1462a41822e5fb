/*
 * Holds one StateContainer row whose only own field is the String state.
 */
package com.dravodor.personnel.persistency.global.state;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of STATE_T. */
public class StateContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String state;
}
