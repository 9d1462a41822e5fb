package com.dravodor.interfaces.factory;

import com.dravodor.base.UtilitiesManager;

/**
 * Lets payroll reach costing quantities without depending on that module: the module registers its
 * implementation as Spring bean "costingQuantityFactory".
 */
public abstract class CostingQuantityFactory {

	public static CostingQuantityFactory getFactory() {
		// The bean is looked up on every call; nothing is cached here.
		return UtilitiesManager.getBean("costingQuantityFactory", CostingQuantityFactory.class);
	}

	/** code of the costing quantity of the oid */
	public abstract String getCostingQuantityCode(String oidCostingQuantity);
}
