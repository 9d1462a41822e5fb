package com.dravodor.costing.base.domain.costingcompany;

import com.dravodor.costing.base.domain.costingsetup.CostingSetup;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.interfaces.ICostingCompany;

import java.util.Date;

/** A company seen by cost accounting: the company with its costing setup. */
public class CostingCompany extends Company implements ICostingCompany {

	public CostingCompany(String objectid) {
		super(objectid);
	}

	@Override
	public CostingCompany getConsolidationCompanyMA() {
		// The consolidation company is wrapped again as a CostingCompany with the same object id.
		// No costing setup is required for it.
		Company company = super.getConsolidationCompanyMA();
		return company == null ? null : CostingCompanyPersistencyManager.getCostingCompany(company.getObjectid());
	}

	/** the company consolidates others in management accounting: another company names it */
	public boolean getIsCosolidationMA() {
		// Runs a query on every call and fetches all companies naming this one, only to test the
		// count. A company with no such company gives false.
		return CostingCompanyPersistencyManager.isConsolidationCompanyMA(getObjectid());
	}

	/** the costing setup valid today */
	public CostingSetup getCostingSetup() {
		// Uses the current time, so two calls around a setup's validity boundary can differ.
		return getCostingSetup(new Date());
	}

	public CostingSetup getCostingSetup(Date date) {
		return CostingSetup.getCostingSetup(getObjectid(), date);
	}

	@Override
	public boolean hasCostingSetup(Date date) {
		// True only if a costing setup is valid on the given date.
		return getCostingSetup(date) != null;
	}
}
