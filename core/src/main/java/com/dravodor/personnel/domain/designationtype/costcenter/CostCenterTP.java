/*
 * One period of a cost center: short and long description and a payroll-handling flag, bounded by
 * effective and valid dates kept in the base class. Stored periods are built from
 * DesignationtpContainer rows while CostCenter loads its history. New ones start from the owning
 * cost center and are filled by the setters, and saveImpl writes them as "costcenter" period rows.
 * createNew copies the dates and fields into a new writable instance.
 */
package com.dravodor.personnel.domain.designationtype.costcenter;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.domain.designationtype.designation.DesignationTypePersistencyManager;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationtpContainer;

public class CostCenterTP extends PersonnelTimedPersistenceObject {
	private CostCenter mCostCenter;
	private String mShortDescription;
	private String mLongDescription;
	private boolean mPayrollHandling;

	/** a stored period, filled from its row when its cost center is loaded */
	CostCenterTP(DesignationtpContainer r, CostCenter root) {
		// Keeps the row's object id and version for the base class.
		super(1, r.getObjectid(), r.getVersion());
		mEffectiveFrom = r.effectivefrom;
		mEffectiveUntil = r.effectiveuntil;
		mValidFrom = r.validfrom;
		mValidUntil = r.validuntil;
		// The owner is the cost center being loaded, not looked up from the row.
		mCostCenter = root;
		mShortDescription = r.shortdescription;
		mLongDescription = r.longdescription;
		mPayrollHandling = r.payrollhandling;
	}

	/** writes the period row of its cost center */
	@Override
	protected void saveImpl() {
		// Only the period's own columns are set here; its dates and owner reach savePeriod through
		// this and mCostCenter.
		DesignationtpContainer c = DesignationTypePersistencyManager.newPeriodRow("costcenter");
		c.shortdescription = mShortDescription;
		c.longdescription = mLongDescription;
		c.payrollhandling = mPayrollHandling;
		DesignationTypePersistencyManager.savePeriod("costcenter", this, mCostCenter, c);
	}

	/**
	 * Nothing to read here: a stored period gets its values in the row constructor.
	 */
	@Override
	protected void load() {
	}

	public CostCenterTP(CostCenter costCenter) {
		super(1);
		mCostCenter = costCenter;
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

	protected CostCenterTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected CostCenterTP createNew() {
		CostCenterTP copy = new CostCenterTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mCostCenter = mCostCenter;
		copy.mShortDescription = mShortDescription;
		copy.mLongDescription = mLongDescription;
		copy.mPayrollHandling = mPayrollHandling;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the dates are checked; the descriptions may be null.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Cost Center TP";
	}
}
