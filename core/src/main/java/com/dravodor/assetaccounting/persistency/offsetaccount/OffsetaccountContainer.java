/*
 * Row type whose only own column is oidoffsetaccount, the String key of another row.
 */
package com.dravodor.assetaccounting.persistency.offsetaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of OFFSETACCOUNT_T: one OffsetAccount. */
public class OffsetaccountContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidoffsetaccount;
}
