/*
 * Insurance row type whose only own column is oidfixedasset, the String key of the asset it
 * belongs to.
 */
package com.dravodor.assetaccounting.persistency.fainsurance;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FAINSURANCE_T: one FAInsurance. */
public class FainsuranceContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidfixedasset;
}
