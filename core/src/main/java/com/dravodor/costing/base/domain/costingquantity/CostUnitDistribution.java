/*
 * Represents one row that links a distribution key to a cost unit, holding both as object ids, and
 * reads the quantity elements that belong to it. Every id accessor calls requireLoaded before it
 * touches its field. Load, save and delete all go through the shared PM manager, which is bound to
 * the costunitdistributionDao bean.
 */
package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class CostUnitDistribution extends PersistentObject {

	/**
	 * One manager serves the whole class, and its factory builds instances through the protected
	 * constructor with the flag set to true.
	 */
	static final DomainPersistencyManager<CostUnitDistribution, CostunitdistributionContainer> PM = new DomainPersistencyManager<>("costunitdistributionDao", () -> new CostUnitDistribution(true));

	private String mOidDistributionKey;
	private String mOidCostUnit;

	public CostUnitDistribution() {
		super(50);
	}

	public CostUnitDistribution(String objectid) {
		super(50, objectid);
	}

	protected CostUnitDistribution(boolean readOnly) {
		super(50, readOnly);
	}

	public String getOidDistributionKey() {
		requireLoaded();
		return mOidDistributionKey;
	}

	public void setOidDistributionKey(String value) {
		requireLoaded();
		mOidDistributionKey = value;
	}

	public String getOidCostUnit() {
		requireLoaded();
		return mOidCostUnit;
	}

	public void setOidCostUnit(String value) {
		requireLoaded();
		mOidCostUnit = value;
	}


	public CostUnit getCostUnit() {
		requireLoaded();
		// A null id gives null; otherwise the CostUnit is built from the id alone.
		return mOidCostUnit == null ? null : new CostUnit(mOidCostUnit);
	}

	public QuantityElement[] getQuantityElements() {
		// Elements whose oiddistribution column equals this object's id come back in ascending
		// order of period date, so the earliest comes first.
		return QuantityElement.PM.query(new Order[] { Order.asc("perioddate") }, Restrictions.eq("oiddistribution", getObjectid()), new QuantityElement[0]);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		PM.delete(this);
	}
}
