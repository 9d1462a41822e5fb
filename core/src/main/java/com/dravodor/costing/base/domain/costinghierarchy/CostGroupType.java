/*
 * Persists one membership row that links a costing group (oidgroup) to a member id stored in
 * oidcosttype, which may be a cost centre, cost unit or cost type. Field accessors call
 * requireLoaded first, and load, saveImpl and deleteImpl all hand the object to PM.
 */
package com.dravodor.costing.base.domain.costinghierarchy;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Membership of a cost centre, cost unit or cost type (OIDCOSTTYPE) in a costing group. */
public class CostGroupType extends PersistentObject {

	/**
	 * Package-private so that CostingGroupPersistencyManager.readMemberOIDs can query memberships
	 * by oidgroup.
	 */
	static final DomainPersistencyManager<CostGroupType, CostgrouptypeContainer> PM = new DomainPersistencyManager<>("costgrouptypeDao", () -> new CostGroupType(true));

	private String mOidGroup;
	private String mOidCostType;

	public CostGroupType() {
		super(50);
	}

	public CostGroupType(String objectid) {
		super(50, objectid);
	}

	protected CostGroupType(boolean readOnly) {
		super(50, readOnly);
	}

	public String getOidGroup() {
		requireLoaded();
		return mOidGroup;
	}

	public void setOidGroup(String value) {
		requireLoaded();
		mOidGroup = value;
	}

	public String getOidCostType() {
		requireLoaded();
		return mOidCostType;
	}

	public void setOidCostType(String value) {
		requireLoaded();
		mOidCostType = value;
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
