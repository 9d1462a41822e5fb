/*
 * Row holder for ExchangeRate, loaded and saved by ExchangeRate.PM. ExchangeRatePersistencyManager
 * queries by these field names, and the inverse flag is held as text here.
 */
package com.dravodor.framework.domain.currency;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of EXCHANGERATE_T. */
public class ExchangerateContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidconversiontable;
	public String oidcurrency;
	public String oidbasecurrency;
	public Date validfrom;
	public BigDecimal rate;
	public String inverserate;
}
