package com.dravodor.accounting.domain.invoiceallocation;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of RETPAYALLOCREL_T: payment allocation, its return payment allocation and its reversal allocation. */
public class RetpayallocrelContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpaymentalloc;
	public String oidreturnalloc;
	/**
	 * Null when the payment was not posted back.
	 */
	public String oidreversalalloc;
}
