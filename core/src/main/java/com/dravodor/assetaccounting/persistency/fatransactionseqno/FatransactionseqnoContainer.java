package com.dravodor.assetaccounting.persistency.fatransactionseqno;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FATRANSACTIONSEQNO_T: the last transaction sequence number given in a company. */
public class FatransactionseqnoContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	/**
	 * Holds the last number given, not the next one. For example, 41 means 41 was already used.
	 */
	public int lastnumber;
}
