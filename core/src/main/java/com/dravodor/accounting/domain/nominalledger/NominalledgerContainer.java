package com.dravodor.accounting.domain.nominalledger;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of NOMINALLEDGER_T: a chart of accounts. */
public class NominalledgerContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Accounts and tax account rows point to this row through their oidnominalledger.
	 */
	public String code;
	public String description;
}
