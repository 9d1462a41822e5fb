/*
 * Holds one account group row as public fields, a code and a names String, which IAccountgroupDao
 * reads and writes.
 */
package com.dravodor.assetaccounting.persistency.accountgroup;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of ACCOUNTGROUP_T: one AccountGroup. */
public class AccountgroupContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String code;
	public String names;
}
