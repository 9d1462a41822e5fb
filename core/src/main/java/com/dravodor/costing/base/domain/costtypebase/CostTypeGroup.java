package com.dravodor.costing.base.domain.costtypebase;

import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;

/** A costing group of kind {@link CostingGroup#TYPE_COST_TYPE}. */
public class CostTypeGroup extends CostingGroup {

	/**
	 * Adds no behaviour. All group logic stays in CostingGroup.
	 */
	public CostTypeGroup(String objectid) {
		super(objectid);
	}

	protected CostTypeGroup(boolean readOnly) {
		super(readOnly);
	}
}
