package com.dravodor.accounting.domain.financialyear;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of FINANCIALPERIOD_T: one period of a financial year (end periods share the year's last date). */
public class FinancialperiodContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidfinancialyear;
	public String code;
	public String description;
	public Date validfrom;
	public Date validuntil;
	/**
	 * The closed and end-period flags are kept as strings in the row, while FinancialPeriod
	 * exposes them as booleans.
	 */
	public String iscustomersclosed;
	public String issuppliersclosed;
	public String isnominalledgerclosed;
	public String isendperiod;
}
