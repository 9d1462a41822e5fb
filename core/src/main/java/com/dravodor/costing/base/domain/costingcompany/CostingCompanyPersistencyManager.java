/*
 * Turns company ids into CostingCompany objects, with null in giving null, and reports whether a
 * company is named as a consolidation company.
 */
package com.dravodor.costing.base.domain.costingcompany;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.CompanyPersistencyManager;

/** Costing companies are the companies (COMPANY_T) under their costing view. */
public final class CostingCompanyPersistencyManager {

	private CostingCompanyPersistencyManager() {
	}

	public static CostingCompany getCostingCompany(String oidCompany) {
		return oidCompany == null ? null : new CostingCompany(oidCompany);
	}

	static boolean isConsolidationCompanyMA(String oidCompany) {
		// True when at least one company row has oidCompany in oidconsolidationcompanyma;
		// CostingCompany.getIsCosolidationMA calls this.
		return CompanyPersistencyManager.query(null, Restrictions.eq("oidconsolidationcompanyma", oidCompany)).length > 0;
	}
}
