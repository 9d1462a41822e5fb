/*
 * Holds one cost centre in memory and persists it through the shared static PM, which maps it to
 * and from a CostcentrebaseContainer row. Every instance accessor calls requireLoaded before it
 * touches a field, and load, saveImpl and deleteImpl all hand the object to PM. The static finders
 * return arrays sorted by code: the direct members of one group, the members of every group below
 * a group (using CostingGroup's tree walk), or all cost centres of a company. Identifier is an
 * immutable snapshot of the code and short description.
 */
package com.dravodor.costing.base.domain.costcentrebase;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CostCentreBase extends PersistentObject implements ICostCentreBase, com.dravodor.interfaces.ICostCenter {

	/**
	 * The finders here and in CostCentreBasePersistencyManager share this PM, and it builds query
	 * results through the protected read-only constructor.
	 */
	static final DomainPersistencyManager<CostCentreBase, CostcentrebaseContainer> PM = new DomainPersistencyManager<>("costcentrebaseDao", () -> new CostCentreBase(true));

	private String mOidCompany;
	private String mCode;
	private String mShortDescription;
	private String mLongDescription;
	private Date mValidFrom;
	private Date mValidUntil;
	private String mManager;
	private boolean mIsCostUnitObligatory;
	private String mOidCostingGroup;

	public CostCentreBase() {
		super(50);
	}

	public CostCentreBase(String objectid) {
		super(50, objectid);
	}

	protected CostCentreBase(boolean readOnly) {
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


	/** code and description of the cost centre */
	public static final class Identifier {
		private final String mCode;
		private final String mDescription;

		Identifier(String code, String description) {
			mCode = code;
			mDescription = description;
		}

		public String getCode() {
			return mCode;
		}

		/** "code description", cut to the length */
		public String getCodeAndDescription(Language language, int maxLength) {
			// Example: code "4711", description "Sales" and maxLength 8 give "4711 Sales", cut to
			// "4711 Sal". A null or empty description adds no space, and a null code counts as
			// empty.
			String text = (mCode == null ? "" : mCode) + (mDescription == null || mDescription.isEmpty() ? "" : " " + mDescription);
			// A negative maxLength makes substring throw StringIndexOutOfBoundsException.
			return text.length() > maxLength ? text.substring(0, maxLength) : text;
		}
	}

	/** whether postings on the cost centre need a cost unit */
	@Override
	public boolean getIsCostUnitObligatory() {
		requireLoaded();
		return mIsCostUnitObligatory;
	}

	public void setIsCostUnitObligatory(boolean value) {
		requireLoaded();
		mIsCostUnitObligatory = value;
	}

	@Override
	public Identifier getCurrentIdentifier() {
		requireLoaded();
		// Each call builds a new Identifier from the current code and short description, so later
		// setter calls don't change an Identifier already handed out.
		return new Identifier(mCode, mShortDescription);
	}

	@Override
	public String getCostCentreCode() {
		return getCode();
	}

	/** valid on the date: from on or before it, until (if set) on or after it */
	public boolean isValidAt(Date date) {
		requireLoaded();
		// Both bounds are inclusive and a null bound is open. With from day 1 and until day 31,
		// days 1 and 31 are valid and day 32 is not. A null date throws as soon as either bound is
		// set.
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

	/** the cost centres assigned directly to the group (read-only) */
	public static CostCentreBase[] getCostCentres(CostingGroup group, boolean readOnly) {
		// Only direct members are returned, found by one query on oidcostinggroup; members of
		// subgroups are not included.
		return PM.query(new Order[] { Order.asc("code") }, Restrictions.eq("oidcostinggroup", group.getObjectid()), new CostCentreBase[0]);
	}

	/** adds the cost centres of all groups below the group (all levels) to the list */
	public static void getAllCostCentresUnderGroup(CostingGroup group, List<CostCentreBase> result) {
		// The walk leaves out the group itself, so the group's own direct cost centres are not
		// added. Results are appended to the caller's list without clearing it, one group at a
		// time in the walk's order.
		for (CostingGroup subGroup : CostingGroup.getAllCostingGroupsUnderMasterGroup(group.getObjectid())) {
			result.addAll(Arrays.asList(getCostCentres(subGroup, true)));
		}
	}

	public static CostCentreBase[] getCostCentres(CostingCompany company) {
		// Filters only on oidcompany, so it returns every cost centre of the company whatever its
		// validity dates.
		return PM.query(new Order[] { Order.asc("code") }, Restrictions.eq("oidcompany", company.getObjectid()), new CostCentreBase[0]);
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
