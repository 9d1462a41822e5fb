package com.dravodor.accounting.domain.nominalledger;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of NOMINALLEDGERACCOUNT_T: an account of a nominal ledger (chart of accounts). */
public class NominalledgeraccountContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidnominalledger;
	public String code;
	public String shortname;
	public String controlaccount;
	/**
	 * Category and type are nullable Integers, so an unset value reads as null, not zero.
	 */
	public Integer accountcategory;
	public Integer accounttype;
	/**
	 * The two company flags are kept as strings in the row, not as booleans.
	 */
	public String isintercompany;
	public String isaffiliatedcompany;
}
