package com.dravodor.costing.base.domain.costingcompany;

import com.dravodor.interfaces.ICostingCompany;
import com.dravodor.interfaces.factory.CostingCompanyFactory;

/** Spring bean "costingCompanyFactory": the costing company of a company that has a costing setup. */
public class CostingCompanyFactoryImpl extends CostingCompanyFactory {

	@Override
	public ICostingCompany getCostingCompany(String oidCompany) {
		// A non-null id always yields a CostingCompany object, so the check below cannot meet
		// null.
		if (oidCompany == null) {
			return null;
		}
		CostingCompany company = CostingCompanyPersistencyManager.getCostingCompany(oidCompany);
		// Judged by the setup valid today, not on any other date. A company without one gives
		// null.
		return company.getCostingSetup() == null ? null : company;
	}
}
