/*
 * A row whose only own column is the int federalstate, which reads 0 until set.
 */
package com.dravodor.personnel.persistency.global.federalstate;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FEDERALSTATE_T. */
public class FederalstateContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public int federalstate;
}
