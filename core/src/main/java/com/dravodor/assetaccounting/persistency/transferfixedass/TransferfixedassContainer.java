package com.dravodor.assetaccounting.persistency.transferfixedass;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of TRANSFERFIXEDASS_T: an asset read by a transfer session (import). */
public class TransferfixedassContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidsession;
	/**
	 * Position within the transfer session; together with oidsession it orders the assets read.
	 */
	public int noinsession;
	public String code;
	public String oidfixedasset;
}
