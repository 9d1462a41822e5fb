package com.dravodor.accounting.domain.nominaltransactionbase;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of NLTRANSCORR_T: a correction transaction and the transaction (document) it corrects. */
public class NltranscorrContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Object id of the correction transaction, the key row() searches by.
	 */
	public String oidtransaction;
	public String oidcorrectedtransaction;
}
