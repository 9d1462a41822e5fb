package com.dravodor.costing.base.domain.costunit;

import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;

/** A costing group of kind {@link CostingGroup#TYPE_COST_UNIT}. */
public class CostUnitGroup extends CostingGroup {

	/**
	 * Adds no behaviour. All group logic stays in CostingGroup.
	 */
	public CostUnitGroup(String objectid) {
		super(objectid);
	}

	protected CostUnitGroup(boolean readOnly) {
		super(readOnly);
	}
}
