package com.dravodor.costing.base.domain.costingsetup;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class CostPlanVariant extends PersistentObject {

	static final DomainPersistencyManager<CostPlanVariant, CostplanvariantContainer> PM = new DomainPersistencyManager<>("costplanvariantDao", () -> new CostPlanVariant(true));

	private String mOidCompany;
	private String mCode;
	private String mDescription;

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
