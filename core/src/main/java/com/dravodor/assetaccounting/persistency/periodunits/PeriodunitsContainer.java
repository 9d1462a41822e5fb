/*
 * Holds one period's units under a performanceunits row: the perioddate, monthunits and
 * depreciation as BigDecimal, and isdepreciated as a String.
 */
package com.dravodor.assetaccounting.persistency.periodunits;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of PERIODUNITS_T: one PeriodUnits. */
public class PeriodunitsContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public BigDecimal depreciation;
	public String isdepreciated;
	public BigDecimal monthunits;
	public String oidperformanceunits;
	public java.util.Date perioddate;
}
