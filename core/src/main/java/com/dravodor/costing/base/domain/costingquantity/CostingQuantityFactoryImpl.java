/*
 * Resolves a costing quantity id to its code for callers of the factory interface, and returns
 * null for a null id.
 */
package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.interfaces.factory.CostingQuantityFactory;

/** Spring bean "costingQuantityFactory". */
public class CostingQuantityFactoryImpl extends CostingQuantityFactory {

	@Override
	public String getCostingQuantityCode(String oidCostingQuantity) {
		return oidCostingQuantity == null ? null : CostingQuantityPersistencyManager.getCostingQuantity(oidCostingQuantity).getCode();
	}
}
