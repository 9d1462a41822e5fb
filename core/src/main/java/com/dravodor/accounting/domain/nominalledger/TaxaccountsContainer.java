package com.dravodor.accounting.domain.nominalledger;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of TAXACCOUNTS_T: the accounts (and output tax register) of a tax rate in a chart of accounts. */
public class TaxaccountsContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidnominalledger;
	/**
	 * Each row ties one tax rate of one chart of accounts to its accounts; the other oid fields
	 * hold object ids.
	 */
	public String oidtaxrate;
	public String oidinputtaxaccount;
	public String oidoutputtaxaccount;
	public String oidnondeductibleaccount;
	public String oidtransitorypurchaseaccount;
	public String oidoutputtaxregister;
}
