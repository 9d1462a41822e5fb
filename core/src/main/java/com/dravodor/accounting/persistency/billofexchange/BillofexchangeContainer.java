/*
 * Holds a bill of exchange row: a payment reference, a reversebill String and two int status
 * codes.
 */
package com.dravodor.accounting.persistency.billofexchange;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of BILLOFEXCHANGE_T. */
public class BillofexchangeContainer extends PersistencyContainer {
	public String oidpayment;
	public String reversebill;
	public int statustype;
	public int statusaccounttype;
}
