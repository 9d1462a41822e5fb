/*
 * Holds one financial period row: a code, the key of its financial year, a validfrom to validuntil
 * range, and a yearendperiod value kept as a String.
 */
package com.dravodor.assetaccounting.persistency.fafinancialperiod;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.util.Date;

/** Row of FAFINANCIALPERIOD_T: one FAFinancialPeriod. */
public class FafinancialperiodContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String code;
	public String oidfinancialyear;
	public Date validfrom;
	public Date validuntil;
	public String yearendperiod;
}
