package com.dravodor.interfaces.factory;

import com.dravodor.interfaces.ICostingCompany;
import com.dravodor.base.UtilitiesManager;

/**
 * Lets payroll reach the costing companies without depending on that module: the module registers its
 * implementation as Spring bean "costingCompanyFactory".
 */
public abstract class CostingCompanyFactory {

	public static CostingCompanyFactory getFactory() {
		// The bean is looked up on every call; nothing is cached here.
		return UtilitiesManager.getBean("costingCompanyFactory", CostingCompanyFactory.class);
	}

	/** the costing company of the company oid, or null if the company keeps no cost accounting */
	public abstract ICostingCompany getCostingCompany(String oidCompany);
}
