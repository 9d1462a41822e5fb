/*
 * Only adds constructors. CostingGroupPersistencyManager.getCostingGroup creates one for any group
 * whose stored type is TYPE_COST_CENTRE.
 */
package com.dravodor.costing.base.domain.costcentrebase;

import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;

/** A costing group of kind {@link CostingGroup#TYPE_COST_CENTRE}. */
public class CostCentreGroup extends CostingGroup {

	public CostCentreGroup(String objectid) {
		super(objectid);
	}

	protected CostCentreGroup(boolean readOnly) {
		super(readOnly);
	}
}
