package com.dravodor.assetaccounting.persistency.facostcentre;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FACOSTCENTRE_T: the share of one cost centre in an asset. */
public class FacostcentreContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidfixedasset;
	public String oidcostcentrebase;
	/**
	 * An int, so a missing share reads 0, not null.
	 */
	public int share;
}
