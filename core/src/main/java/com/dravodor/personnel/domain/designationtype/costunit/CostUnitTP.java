/*
 * One period of a cost unit, holding short and long description and a payroll-handling flag within
 * effective and valid dates kept in the base class. CostUnit builds the stored periods from
 * DesignationtpContainer rows when it loads its history. A new period is created for its cost
 * unit, filled by the setters and written by saveImpl as a "costunit" period row. createNew
 * duplicates the dates and fields as a new writable period.
 */
package com.dravodor.personnel.domain.designationtype.costunit;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.domain.designationtype.designation.DesignationTypePersistencyManager;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationtpContainer;

public class CostUnitTP extends PersonnelTimedPersistenceObject {
	private CostUnit mCostUnit;
	private String mShortDescription;
	private String mLongDescription;
	private boolean mPayrollHandling;

	/** a stored period, filled from its row when its cost unit is loaded */
	CostUnitTP(DesignationtpContainer r, CostUnit root) {
		// Passes the row's object id and version on to the base class.
		super(1, r.getObjectid(), r.getVersion());
		mEffectiveFrom = r.effectivefrom;
		mEffectiveUntil = r.effectiveuntil;
		mValidFrom = r.validfrom;
		mValidUntil = r.validuntil;
		mCostUnit = root;
		mShortDescription = r.shortdescription;
		mLongDescription = r.longdescription;
		mPayrollHandling = r.payrollhandling;
	}

	/** writes the period row of its cost unit */
	@Override
	protected void saveImpl() {
		// Dates and the owning cost unit are not set on the row here; savePeriod gets them from
		// this and mCostUnit.
		DesignationtpContainer c = DesignationTypePersistencyManager.newPeriodRow("costunit");
		c.shortdescription = mShortDescription;
		c.longdescription = mLongDescription;
		c.payrollhandling = mPayrollHandling;
		DesignationTypePersistencyManager.savePeriod("costunit", this, mCostUnit, c);
	}

	/**
	 * Left empty because a stored period is filled by the row constructor.
	 */
	@Override
	protected void load() {
	}

	public CostUnitTP(CostUnit costUnit) {
		super(1);
		mCostUnit = costUnit;
	}

	public String getShortDescription() {
		requireLoaded();
		return mShortDescription;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	public boolean getPayrollHandling() {
		requireLoaded();
		return mPayrollHandling;
	}

	public void setShortDescription(String shortDescription) {
		mShortDescription = shortDescription;
	}

	public void setLongDescription(String longDescription) {
		mLongDescription = longDescription;
	}

	public void setPayrollHandling(boolean payrollHandling) {
		mPayrollHandling = payrollHandling;
	}

	protected CostUnitTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected CostUnitTP createNew() {
		// Built through the read-only constructor with false, so the copy can be changed; it
		// shares the same cost unit object.
		CostUnitTP copy = new CostUnitTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mCostUnit = mCostUnit;
		copy.mShortDescription = mShortDescription;
		copy.mLongDescription = mLongDescription;
		copy.mPayrollHandling = mPayrollHandling;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Cost Unit TP";
	}
}
