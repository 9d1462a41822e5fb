package com.dravodor.accounting.domain.taxcode;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of TAXRATE_T: the percentage of a tax code valid from a date on. */
public class TaxrateContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The object id of the TAXCODE_T row; rates are queried and deleted by it.
	 */
	public String oidtaxcode;
	public Date validfrom;
	public BigDecimal rate;
	public String description;
	/**
	 * Null means fully deductible; TaxCalculationStrategy also skips zero.
	 */
	public BigDecimal nondeductiblepercent;
}
