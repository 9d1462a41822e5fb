package com.dravodor.assetaccounting.persistency.transfatransact;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of TRANSFATRANSACT_T: an asset transaction read by a transfer session (import). */
public class TransfatransactContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidsession;
	/**
	 * Position within the transfer session; together with oidsession it orders what the session
	 * read.
	 */
	public int noinsession;
	public String fixedassetid;
	public String oidfatransaction;
}
