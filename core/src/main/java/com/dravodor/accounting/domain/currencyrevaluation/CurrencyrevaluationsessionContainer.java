/*
 * Row of CURRENCYREVALUATIONSESSION_T; automaticposting is text here, while the session keeps it
 * as a boolean.
 */
package com.dravodor.accounting.domain.currencyrevaluation;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class CurrencyrevaluationsessionContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String automaticposting;
}
