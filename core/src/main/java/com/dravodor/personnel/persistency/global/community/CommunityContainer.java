/*
 * Adds only the general community key String to the inherited PersistencyContainer state.
 */
package com.dravodor.personnel.persistency.global.community;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMMUNITY_T. */
public class CommunityContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String generalcommunitykey;
}
