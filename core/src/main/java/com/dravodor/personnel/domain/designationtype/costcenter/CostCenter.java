package com.dravodor.personnel.domain.designationtype.costcenter;

import com.dravodor.framework.domain.company.Company;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.domain.designationtype.designation.DesignationTypePersistencyManager;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationContainer;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.framework.PersonnelHistory;

public class CostCenter extends PersonnelPersistenceObject<CostCenterTP> {
	private String mCostCenter;
	private PCompany mPCompany;

	/**
	 * Whether costing (Dravodor WE) holds a cost centre with this cost center's key for the costing
	 * company, valid on the date.
	 */
	public boolean isVWECostCenter(Company costingCompany, Date validFrom) {
		// costingCompany must not be null. getCostCenter() loads this object first when it is not
		// yet loaded.
		return CostCentreBasePersistencyManager.getCostCentreBaseByCode(
				CostingCompanyPersistencyManager.getCostingCompany(costingCompany.getObjectid()), getCostCenter(), validFrom) != null;
	}

	/** the key of the cost center */
	public String getCostCenter() {
		requireLoaded();
		return mCostCenter;
	}

	/** the stored cost center of the personnel company with the key, null when there is none */
	public static CostCenter getCostCenterByDomainKey(PCompany pCompany, String key) {
		// pCompany must not be null. When several rows match, the first one returned is used.
		DesignationContainer[] rows = DesignationTypePersistencyManager.query("costcenter", Restrictions.and(
				Restrictions.eq("oidpcompany", pCompany.getObjectid()), Restrictions.eq("designationkey", key)));
		// The result holds only the object id; its key, company and periods load on first access.
		return rows.length == 0 ? null : new CostCenter(rows[0].getObjectid());
	}

	public CostCenter(PCompany pCompany) {
		super(1);
		mPCompany = pCompany;
	}

	public void setCostCenter(String costCenter) {
		mCostCenter = costCenter;
	}

	/** Orders by object id; a missing other one comes first. */
	public int compareTo(CostCenter other) {
		if (other == null) {
			return 1;
		}
		// Object ids are compared as text, so "10" sorts before "9", and a null id compares as
		// "null".
		return String.valueOf(getObjectid()).compareTo(String.valueOf(other.getObjectid()));
	}

	/** the stored cost center with the object id (loaded on first access), null for null */
	public static CostCenter getCostCenter(String objectid) {
		return objectid == null ? null : new CostCenter(objectid);
	}

	CostCenter(String objectid) {
		super(1, objectid);
	}

	/** writes the root row: the key and the personnel company */
	@Override
	protected void saveImpl() {
		// A cost center without a company is written with a null company id.
		DesignationTypePersistencyManager.saveRoot("costcenter", this, mCostCenter, mPCompany == null ? null : mPCompany.getObjectid());
	}

	@Override
	protected void load() {
		DesignationContainer c = DesignationTypePersistencyManager.loadRoot("costcenter", this);
		mCostCenter = c.designationkey;
		// When the row has no company, any company set on this object is kept.
		if (c.oidpcompany != null) {
			mPCompany = PCompanyPersistencyManager.getPCompany(c.oidpcompany);
		}
		// Each period row becomes a CostCenterTP through its row constructor, with this object as
		// root.
		mHistory = DesignationTypePersistencyManager.loadHistory("costcenter", this, CostCenterTP::new);
	}


	public CostCenterTP getCostCenterTP(Date effectiveTimePoint, Date validTimePoint) {
		// Null when no period covers both time points.
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	protected CostCenter(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<CostCenterTP> getHistory() {
		requireLoaded();
		// The empty history is cached, so periods added to it belong to this object.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<CostCenterTP>(new CostCenterTP[0]);
		}
		return mHistory;
	}
}
