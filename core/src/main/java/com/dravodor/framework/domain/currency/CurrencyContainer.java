/*
 * Row holder for Currency that Currency.PM loads and saves. The rappen-rounding flag is held as
 * text here, while Currency keeps a boolean.
 */
package com.dravodor.framework.domain.currency;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of CURRENCY_T. */
public class CurrencyContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String code;
	public String swift;
	public String description;
	public int decimalplaces;
	public String rappenrounding;
}
