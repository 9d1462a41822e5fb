package com.dravodor.accounting.domain.financialyear;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of FINANCIALYEAR_T: one financial year of an accounting company. */
public class FinancialyearContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String code;
	public String oidcompany;
	/**
	 * May be null, and FinancialYear.getCostingYear then returns null.
	 */
	public String oidcostingyear;
	public Date validfrom;
	public Date validuntil;
	public String closemark;
}
