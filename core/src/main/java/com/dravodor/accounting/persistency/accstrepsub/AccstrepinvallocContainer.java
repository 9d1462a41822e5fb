package com.dravodor.accounting.persistency.accstrepsub;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of ACCSTREPINVALLOC_T: one line of the invoice allocations under a transaction of an account statement, kept per report session. */
public class AccstrepinvallocContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Same fields as the cost distribution and reverse entry rows. Debit and credit are separate
	 * amounts, not one signed value.
	 */
	public String sessionid;
	public String oidnlentry;
	public int lineno;
	public String accountcode;
	public String accountname;
	public String description;
	public java.math.BigDecimal debitamount;
	public java.math.BigDecimal creditamount;
}
