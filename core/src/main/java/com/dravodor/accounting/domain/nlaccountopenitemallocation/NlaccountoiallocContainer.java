package com.dravodor.accounting.domain.nlaccountopenitemallocation;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of NLACCOUNTOIALLOC_T: an allocation of open items on a nominal ledger account (a payment
 * placeholder holds one credit item not allocated yet).
 */
public class NlaccountoiallocContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidnlaccount;
	public String oidfinancialyear;
	public Date allocationdate;
	/**
	 * "T" or "F"; only "T" reads as a payment placeholder.
	 */
	public String paymentplaceholder;
}
