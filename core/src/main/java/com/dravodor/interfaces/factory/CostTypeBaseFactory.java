package com.dravodor.interfaces.factory;

import com.dravodor.base.UtilitiesManager;

/**
 * Lets payroll reach cost types without depending on that module: the module registers its
 * implementation as Spring bean "costTypeBaseFactory".
 */
public abstract class CostTypeBaseFactory {

	public static CostTypeBaseFactory getFactory() {
		// The bean is looked up on every call; nothing is cached here.
		return UtilitiesManager.getBean("costTypeBaseFactory", CostTypeBaseFactory.class);
	}

	/** code of the cost type of the cost type base oid */
	public abstract String getCostTypeBaseCode(String oidCostTypeBase);

	/** code of the sub cost type of the cost type base oid */
	public abstract String getSubCostTypeBaseCode(String oidCostTypeBase);
}
