/*
 * Holds one year of a depreciation plan for an asset area: three BigDecimal percentages, the area
 * key and yearno.
 */
package com.dravodor.assetaccounting.persistency.depreciationplanit;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of DEPRECIATIONPLANIT_T: one DepreciationPlanIT. */
public class DepreciationplanitContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public BigDecimal nonusedpercentage;
	public BigDecimal plannedpercent;
	public BigDecimal reducedpercent;
	public String oidfixedassetarea;
	/**
	 * Unset, it reads 0, not null.
	 */
	public int yearno;
}
