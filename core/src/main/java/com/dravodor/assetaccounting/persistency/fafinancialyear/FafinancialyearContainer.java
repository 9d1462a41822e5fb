/*
 * Holds one financial year row of a company: a code, a validfrom to validuntil range, and the
 * yearclosed value as a String.
 */
package com.dravodor.assetaccounting.persistency.fafinancialyear;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.util.Date;

/** Row of FAFINANCIALYEAR_T: one FAFinancialYear. */
public class FafinancialyearContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String code;
	public Date validfrom;
	public Date validuntil;
	public String yearclosed;
	public String oidcompany;
}
