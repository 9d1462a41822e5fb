/*
 * Holds the accumulated units of one asset area in one financial year as a BigDecimal, keyed by
 * the asset, the area and the year.
 */
package com.dravodor.assetaccounting.persistency.performanceunits;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of PERFORMANCEUNITS_T: one PerformanceUnits. */
public class PerformanceunitsContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public BigDecimal accumulatedunits;
	public String oidfixedasset;
	public String oidfixedassetarea;
	public String oidfinancialyear;
}
