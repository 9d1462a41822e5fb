/*
 * Represents a costing quantity of a costing company: a code, a description and the id of its
 * quantity unit. Field accessors call requireLoaded first. The two static finders query through PM
 * by company id, and the persistence hooks delegate to the same manager.
 */
package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;
import com.dravodor.framework.domain.quantityunit.QuantityUnitPersistencyManager;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class CostingQuantity extends PersistentObject {

	static final DomainPersistencyManager<CostingQuantity, CostingquantityContainer> PM = new DomainPersistencyManager<>("costingquantityDao", () -> new CostingQuantity(true));

	private String mOidCompany;
	private String mCode;
	private String mDescription;
	private String mOidQuantityUnit;

	public CostingQuantity() {
		super(50);
	}

	public CostingQuantity(String objectid) {
		super(50, objectid);
	}

	protected CostingQuantity(boolean readOnly) {
		super(50, readOnly);
	}

	public String getOidCompany() {
		requireLoaded();
		return mOidCompany;
	}

	public void setOidCompany(String value) {
		requireLoaded();
		mOidCompany = value;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String value) {
		requireLoaded();
		mDescription = value;
	}

	public String getOidQuantityUnit() {
		requireLoaded();
		return mOidQuantityUnit;
	}

	public void setOidQuantityUnit(String value) {
		requireLoaded();
		mOidQuantityUnit = value;
	}


	public QuantityUnit getQuantityUnit() {
		requireLoaded();
		// The lookup of the unit, including what a null stored id gives, is left to
		// QuantityUnitPersistencyManager.
		return QuantityUnitPersistencyManager.getQuantityUnit(mOidQuantityUnit);
	}

	public static CostingQuantity getCostingQuantityByCode(CostingCompany company, String code) {
		// No ordering is passed and only the first match on company id plus code is taken, so
		// callers get a single object even if a code occurs twice. The company must not be null,
		// since its id is read.
		return PM.queryFirst(null, Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code)),
				new CostingQuantity[0]);
	}

	public static CostingQuantity[] getCostingQuantityiesByCompany(CostingCompany company) {
		// All quantities of the company, sorted ascending by code; the company's id is read, so it
		// must not be null.
		return PM.query(new Order[] { Order.asc("code") }, Restrictions.eq("oidcompany", company.getObjectid()), new CostingQuantity[0]);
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
