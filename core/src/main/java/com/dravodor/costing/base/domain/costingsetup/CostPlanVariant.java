/*
 * Models a cost plan variant of a company, with a code, a description and a standard flag.
 * Accessors call requireLoaded. A static finder picks the company's standard variant and throws an
 * ApplicationException when none exists. The persistence hooks delegate to the shared PM.
 */
package com.dravodor.costing.base.domain.costingsetup;

import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class CostPlanVariant extends PersistentObject {

	static final DomainPersistencyManager<CostPlanVariant, CostplanvariantContainer> PM = new DomainPersistencyManager<>("costplanvariantDao", () -> new CostPlanVariant(true));

	private String mOidCompany;
	private String mCode;
	private String mDescription;
	/**
	 * Held as a boolean here, but the standard finder compares the stored column with the string
	 * T, because the container declares it as a String.
	 */
	private boolean mIsStandard;

	public CostPlanVariant() {
		super(50);
	}

	public CostPlanVariant(String objectid) {
		super(50, objectid);
	}

	protected CostPlanVariant(boolean readOnly) {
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


	public boolean getIsStandard() {
		requireLoaded();
		return mIsStandard;
	}

	public void setIsStandard(boolean value) {
		requireLoaded();
		mIsStandard = value;
	}

	/** the standard plan variant of the setup's company (read-only objects) */
	public static CostPlanVariant getCostPlanVariantStandard(CostingSetup setup, boolean readOnly) {
		// The finder orders by code and takes the first match. If several of the company's
		// variants are marked standard, the one with the lowest code wins. The company id is taken
		// from the setup.
		CostPlanVariant result = PM.queryFirst(new Order[] { Order.asc("code") },
				Restrictions.and(Restrictions.eq("oidcompany", setup.getOidCompany()), Restrictions.eq("isstandard", "T")),
				new CostPlanVariant[0]);
		// A missing standard variant raises an exception instead of returning null, so callers
		// need no null check.
		if (result == null) {
			throw new ApplicationException("No standard plan variant for costing company " + setup.getOidCompany());
		}
		return result;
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
