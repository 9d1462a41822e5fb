/*
 * Persists the link between a distribution key and one cost centre, and gives access to the
 * quantity elements stored under that link. Field accessors call requireLoaded first, and load,
 * saveImpl and deleteImpl all hand the object to PM.
 */
package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class CostCentreDistribution extends PersistentObject {

	static final DomainPersistencyManager<CostCentreDistribution, CostcentredistributionContainer> PM = new DomainPersistencyManager<>("costcentredistributionDao", () -> new CostCentreDistribution(true));

	private String mOidDistributionKey;
	private String mOidCostCentre;

	public CostCentreDistribution() {
		super(50);
	}

	public CostCentreDistribution(String objectid) {
		super(50, objectid);
	}

	protected CostCentreDistribution(boolean readOnly) {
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

	public String getOidCostCentre() {
		requireLoaded();
		return mOidCostCentre;
	}

	public void setOidCostCentre(String value) {
		requireLoaded();
		mOidCostCentre = value;
	}


	public CostCentreBase getCostCentre() {
		requireLoaded();
		// Creates a new CostCentreBase from the stored id on each call; a null id gives null.
		return mOidCostCentre == null ? null : new CostCentreBase(mOidCostCentre);
	}

	public QuantityElement[] getQuantityElements() {
		// Queries QuantityElement rows whose oiddistribution equals this object's id, sorted by
		// perioddate ascending. It needs only getObjectid, not any loaded field.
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
