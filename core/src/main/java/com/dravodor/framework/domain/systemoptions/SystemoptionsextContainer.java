/*
 * SYSTEMOPTIONSEXT_T row; onlinesearchmode holds the OnlineSearchMode ordinal kept in
 * SystemOptionsExt's mOnlineSearchMode.
 */
package com.dravodor.framework.domain.systemoptions;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of SYSTEMOPTIONSEXT_T. */
public class SystemoptionsextContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public int onlinesearchmode;
}
