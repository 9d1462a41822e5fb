package com.dravodor.costing.base.domain.costingsetup;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COSTPLANVARIANT_T. */
public class CostplanvariantContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * One public field per column of COSTPLANVARIANT_T. CostPlanVariant exposes isstandard as a
	 * boolean.
	 */
	public String oidcompany;
	public String code;
	public String description;
	/** T: the standard plan variant of the company */
	public String isstandard;
}
