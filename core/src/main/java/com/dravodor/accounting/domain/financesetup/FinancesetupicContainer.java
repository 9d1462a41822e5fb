package com.dravodor.accounting.domain.financesetup;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FINANCESETUPIC_T: intercompany accounts of a finance setup for one company. */
public class FinancesetupicContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * One row per finance setup and partner accounting company; the other columns hold object ids
	 * of that partner company and its asset and liability accounts.
	 */
	public String oidfinancesetup;
	public String oidaccountingcompany;
	public String oidassetaccount;
	public String oidliabilityaccount;
}
