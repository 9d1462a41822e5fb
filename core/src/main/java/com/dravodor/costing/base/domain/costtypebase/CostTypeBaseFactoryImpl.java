/*
 * Resolves a cost type's object id to its code or sub-code for callers of the CostTypeBaseFactory
 * contract. It builds the cost type for the id through CostTypeBasePersistencyManager and reads
 * the field; a null id gives null.
 */
package com.dravodor.costing.base.domain.costtypebase;

import com.dravodor.interfaces.factory.CostTypeBaseFactory;

/** Spring bean "costTypeBaseFactory". */
public class CostTypeBaseFactoryImpl extends CostTypeBaseFactory {

	@Override
	public String getCostTypeBaseCode(String oidCostTypeBase) {
		return oidCostTypeBase == null ? null : CostTypeBasePersistencyManager.getCostTypeBase(oidCostTypeBase).getCode();
	}

	@Override
	public String getSubCostTypeBaseCode(String oidCostTypeBase) {
		return oidCostTypeBase == null ? null : CostTypeBasePersistencyManager.getCostTypeBase(oidCostTypeBase).getSubCode();
	}
}
