package com.dravodor.personnel.persistency.zve;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of ZVEACCOUNT_T: the ZVE account of an employee. */
public class ZveaccountContainer extends PersistencyContainer {
	/**
	 * This is the only field of its own; the rest is inherited from PersistencyContainer.
	 */
	public String oidemployee;
}
