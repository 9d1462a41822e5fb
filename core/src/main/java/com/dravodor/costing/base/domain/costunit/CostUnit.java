/*
 * A persistent cost unit of a costing company. Each getter and setter calls requireLoaded before
 * touching its field. load, saveImpl and deleteImpl hand the object to the shared PM, which works
 * on CostunitbaseContainer rows through the bean costunitbaseDao. Static queries read a company's
 * cost units or a group's, sorted by code, and isValidAt checks the optional validity range.
 */
package com.dravodor.costing.base.domain.costunit;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CostUnit extends PersistentObject implements ICostUnit, com.dravodor.interfaces.ICostUnit {

	/**
	 * One manager is shared by all cost units; its supplier creates the read-only instances it
	 * needs.
	 */
	static final DomainPersistencyManager<CostUnit, CostunitbaseContainer> PM = new DomainPersistencyManager<>("costunitbaseDao", () -> new CostUnit(true));

	private String mOidCompany;
	private String mCode;
	private String mShortDescription;
	private String mLongDescription;
	private Date mValidFrom;
	private Date mValidUntil;
	private String mManager;
	private String mOidCostingGroup;

	public CostUnit() {
		// All three constructors pass the same 50 to PersistentObject.
		super(50);
	}

	public CostUnit(String objectid) {
		super(50, objectid);
	}

	protected CostUnit(boolean readOnly) {
		super(50, readOnly);
	}

	public String getOidCompany() {
		// Every getter and setter calls requireLoaded first, and any new accessor should do the
		// same.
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

	public String getShortDescription() {
		requireLoaded();
		return mShortDescription;
	}

	public void setShortDescription(String value) {
		requireLoaded();
		mShortDescription = value;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	public void setLongDescription(String value) {
		requireLoaded();
		mLongDescription = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		requireLoaded();
		mValidFrom = value;
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		requireLoaded();
		mValidUntil = value;
	}

	public String getManager() {
		requireLoaded();
		return mManager;
	}

	public void setManager(String value) {
		requireLoaded();
		mManager = value;
	}


	@Override
	public String getCostUnitCode() {
		// Goes through getCode, so the load check applies here as well.
		return getCode();
	}

	public boolean isValidAt(Date date) {
		requireLoaded();
		// A missing bound is open, and a date equal to either bound counts as valid. The
		// comparison is by instant, so with validUntil at midnight on the 31st, noon of the 31st
		// is already invalid. date must not be null when a bound is set, because Date.after and
		// Date.before fail on null.
		return (mValidFrom == null || !mValidFrom.after(date)) && (mValidUntil == null || !mValidUntil.before(date));
	}

	public String getOidCostingGroup() {
		requireLoaded();
		return mOidCostingGroup;
	}

	public void setOidCostingGroup(String value) {
		requireLoaded();
		mOidCostingGroup = value;
	}

	/** the cost units assigned directly to the group (read-only) */
	public static CostUnit[] getCostUnits(CostingGroup group) {
		// Only the units whose oidcostinggroup is this group are returned, not those of its
		// subgroups.
		return PM.query(new Order[] { Order.asc("code") }, Restrictions.eq("oidcostinggroup", group.getObjectid()), new CostUnit[0]);
	}

	/** adds the cost units of all groups below the group (all levels) to the list */
	public static void getAllCostUnitsUnderGroup(CostingGroup group, List<CostUnit> result) {
		// Appends to the caller's list without clearing it; each group's units arrive sorted by
		// code, one group after another.
		for (CostingGroup subGroup : CostingGroup.getAllCostingGroupsUnderMasterGroup(group.getObjectid())) {
			result.addAll(Arrays.asList(getCostUnits(subGroup)));
		}
	}

	public static CostUnit[] getCostUnits(CostingCompany company) {
		// Returns every cost unit of the company, whatever its validity dates.
		return PM.query(new Order[] { Order.asc("code") }, Restrictions.eq("oidcompany", company.getObjectid()), new CostUnit[0]);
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
