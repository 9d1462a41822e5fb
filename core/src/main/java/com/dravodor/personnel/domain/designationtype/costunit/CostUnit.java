package com.dravodor.personnel.domain.designationtype.costunit;

import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.domain.designationtype.designation.DesignationTypePersistencyManager;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationContainer;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.framework.PersonnelHistory;

public class CostUnit extends PersonnelPersistenceObject<CostUnitTP> {
	private PCompany mPCompany;
	private String mCostUnit;

	/** the stored cost unit of the personnel company with the key, null when there is none */
	public static CostUnit getCostUnitByDomainKey(PCompany pCompany, String key) {
		// pCompany must not be null. When several rows match, the first one returned is used.
		DesignationContainer[] rows = DesignationTypePersistencyManager.query("costunit", Restrictions.and(
				Restrictions.eq("oidpcompany", pCompany.getObjectid()), Restrictions.eq("designationkey", key)));
		// The result holds only the object id; its key, company and periods load on first access.
		return rows.length == 0 ? null : new CostUnit(rows[0].getObjectid());
	}

	public CostUnit(PCompany pCompany) {
		super(1);
		mPCompany = pCompany;
	}

	/** the key of the cost unit */
	public String getCostUnit() {
		requireLoaded();
		return mCostUnit;
	}

	public CostUnitTP getCostUnitTP(Date effectiveTimePoint, Date validTimePoint) {
		// Null when no period covers both time points.
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public void setCostUnit(String costUnit) {
		mCostUnit = costUnit;
	}

	/** Orders by object id; a missing other one comes first. */
	public int compareTo(CostUnit other) {
		if (other == null) {
			return 1;
		}
		// Object ids are compared as text, so "10" sorts before "9", and a null id compares as
		// "null".
		return String.valueOf(getObjectid()).compareTo(String.valueOf(other.getObjectid()));
	}

	/** the stored cost unit with the object id (loaded on first access), null for null */
	public static CostUnit getCostUnit(String objectid) {
		return objectid == null ? null : new CostUnit(objectid);
	}

	CostUnit(String objectid) {
		super(1, objectid);
	}

	/** writes the root row: the key and the personnel company */
	@Override
	protected void saveImpl() {
		// A cost unit without a company is written with a null company id.
		DesignationTypePersistencyManager.saveRoot("costunit", this, mCostUnit, mPCompany == null ? null : mPCompany.getObjectid());
	}

	@Override
	protected void load() {
		DesignationContainer c = DesignationTypePersistencyManager.loadRoot("costunit", this);
		mCostUnit = c.designationkey;
		// When the row has no company, any company set on this object is kept.
		if (c.oidpcompany != null) {
			mPCompany = PCompanyPersistencyManager.getPCompany(c.oidpcompany);
		}
		// Each period row becomes a CostUnitTP through its row constructor, with this object as
		// root.
		mHistory = DesignationTypePersistencyManager.loadHistory("costunit", this, CostUnitTP::new);
	}


	protected CostUnit(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<CostUnitTP> getHistory() {
		requireLoaded();
		// The empty history is cached, so periods added to it belong to this object.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<CostUnitTP>(new CostUnitTP[0]);
		}
		return mHistory;
	}
}
