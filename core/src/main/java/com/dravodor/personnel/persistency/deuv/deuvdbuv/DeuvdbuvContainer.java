/*
 * Holds one record whose only declared field is the oid-prefixed reference oiddeuvdsme.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbuv;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class DeuvdbuvContainer extends PersistencyContainer {
	public String oiddeuvdsme;
}
