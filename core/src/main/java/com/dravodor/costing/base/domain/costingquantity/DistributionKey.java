/*
 * Models a distribution key: a code for a costing quantity in one costing year, with a key type, a
 * costing area and an average-value flag. Getters and setters call requireLoaded before using
 * their field. The navigation methods turn stored ids into CostingQuantity and CostingYear
 * objects. Two queries fetch the cost centre and cost unit distributions whose oiddistributionkey
 * column equals this key's id.
 */
package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class DistributionKey extends PersistentObject {

	static final DomainPersistencyManager<DistributionKey, DistributionkeyContainer> PM = new DomainPersistencyManager<>("distributionkeyDao", () -> new DistributionKey(true));

	private String mOidCostingQuantity;
	private String mOidCostingYear;
	private String mCode;
	/**
	 * Held as a boolean here, whereas DistributionkeyContainer holds isaveragevalue as a String.
	 */
	private boolean mIsAverageValue;
	private short mKeyType;
	private String mCostingArea;

	public DistributionKey() {
		super(50);
	}

	public DistributionKey(String objectid) {
		super(50, objectid);
	}

	protected DistributionKey(boolean readOnly) {
		super(50, readOnly);
	}

	public String getOidCostingQuantity() {
		requireLoaded();
		return mOidCostingQuantity;
	}

	public void setOidCostingQuantity(String value) {
		requireLoaded();
		mOidCostingQuantity = value;
	}

	public String getOidCostingYear() {
		requireLoaded();
		return mOidCostingYear;
	}

	public void setOidCostingYear(String value) {
		requireLoaded();
		mOidCostingYear = value;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public boolean getIsAverageValue() {
		requireLoaded();
		return mIsAverageValue;
	}

	public void setIsAverageValue(boolean value) {
		requireLoaded();
		mIsAverageValue = value;
	}

	public short getKeyType() {
		requireLoaded();
		return mKeyType;
	}

	public void setKeyType(short value) {
		requireLoaded();
		mKeyType = value;
	}

	public String getCostingArea() {
		requireLoaded();
		return mCostingArea;
	}

	public void setCostingArea(String value) {
		requireLoaded();
		mCostingArea = value;
	}


	public CostingQuantity getCostingQuantity() {
		requireLoaded();
		// Unlike getCostingYear, the null check on the id happens inside
		// CostingQuantityPersistencyManager.getCostingQuantity, which returns null for a null id.
		return CostingQuantityPersistencyManager.getCostingQuantity(mOidCostingQuantity);
	}

	public CostingYear getCostingYear() {
		requireLoaded();
		return mOidCostingYear == null ? null : new CostingYear(mOidCostingYear);
	}

	public CostCentreDistribution[] getCostCentreDistributions() {
		// Children are found by the foreign-key column alone and come back ordered by cost centre
		// id.
		return CostCentreDistribution.PM.query(new Order[] { Order.asc("oidcostcentre") }, Restrictions.eq("oiddistributionkey", getObjectid()),
				new CostCentreDistribution[0]);
	}

	public CostUnitDistribution[] getCostUnitDistributions() {
		// This is the same lookup as for cost centres, ordered by cost unit id. Neither query
		// calls requireLoaded, because only this key's object id is needed.
		return CostUnitDistribution.PM.query(new Order[] { Order.asc("oidcostunit") }, Restrictions.eq("oiddistributionkey", getObjectid()),
				new CostUnitDistribution[0]);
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
