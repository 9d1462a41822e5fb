package com.dravodor.personnel.domain.designationtype.costunit;

import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class CostUnit extends PersonnelPersistenceObject<CostUnitTP> {
	private PCompany mArg0_0;
	private String mCostUnit;

	public static CostUnit getCostUnitByDomainKey(PCompany p0, String p1) {
		throw new UnsupportedOperationException("CostUnit.getCostUnitByDomainKey is not implemented");
	}

	public CostUnit(PCompany p0) {
		super(1);
		mArg0_0 = p0;
	}

	/** the key of the cost unit */
	public String getCostUnit() {
		requireLoaded();
		return mCostUnit;
	}

	public CostUnitTP getCostUnitTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public void setCostUnit(String p0) {
		mCostUnit = (String) p0;
	}

	/** Orders by object id; a missing other one comes first. */
	public int compareTo(CostUnit p0) {
		if (p0 == null) {
			return 1;
		}
		return String.valueOf(getObjectid()).compareTo(String.valueOf(p0.getObjectid()));
	}

	public static CostUnit getCostUnit(String p0) {
		throw new UnsupportedOperationException("CostUnit.getCostUnit is not implemented");
	}

	protected CostUnit(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<CostUnitTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<CostUnitTP>(new CostUnitTP[0]);
		}
		return mHistory;
	}
}
