/*
 * Holds one RegionContainer row, adding a single String regionkey to what PersistencyContainer
 * supplies.
 */
package com.dravodor.personnel.persistency.global.region;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of REGION_T. */
public class RegionContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String regionkey;
}
