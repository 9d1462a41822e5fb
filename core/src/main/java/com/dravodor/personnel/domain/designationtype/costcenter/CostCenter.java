package com.dravodor.personnel.domain.designationtype.costcenter;

import com.dravodor.framework.domain.company.Company;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class CostCenter extends PersonnelPersistenceObject<CostCenterTP> {
	private String mCostCenter;
	private PCompany mArg0_0;

	public boolean isVWECostCenter(Company p0, Date p1) {
		throw new UnsupportedOperationException("CostCenter.isVWECostCenter is not implemented");
	}

	/** the key of the cost center */
	public String getCostCenter() {
		requireLoaded();
		return mCostCenter;
	}

	public static CostCenter getCostCenterByDomainKey(PCompany p0, String p1) {
		throw new UnsupportedOperationException("CostCenter.getCostCenterByDomainKey is not implemented");
	}

	public CostCenter(PCompany p0) {
		super(1);
		mArg0_0 = p0;
	}

	public void setCostCenter(String p0) {
		mCostCenter = p0;
	}

	/** Orders by object id; a missing other one comes first. */
	public int compareTo(CostCenter p0) {
		if (p0 == null) {
			return 1;
		}
		return String.valueOf(getObjectid()).compareTo(String.valueOf(p0.getObjectid()));
	}

	public static CostCenter getCostCenter(String p0) {
		throw new UnsupportedOperationException("CostCenter.getCostCenter is not implemented");
	}

	public CostCenterTP getCostCenterTP(Date p0, Date p1) {
		return getHistory().getItemOrNull(p0, p1);
	}

	protected CostCenter(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<CostCenterTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<CostCenterTP>(new CostCenterTP[0]);
		}
		return mHistory;
	}
}
