package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of TRANSITORYTRANS_T: a purchase invoice (EU acquisition) and one of the receivable
 * transitory transactions posted for it, with the transitory transaction's position.
 */
public class TransitorytransContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpayable;
	public String oidreceivable;
	/**
	 * 0-based, written by save in array order and read back in ascending order.
	 */
	public int position;
}
