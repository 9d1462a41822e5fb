/*
 * Holds one time period of a payroll company's allocation assignment, with the assignment kept
 * only as its object id. Loading, saving and deleting are handed to
 * CompanyAllocationAssignmentTPPersistencyManager. createNew copies the four period dates and the
 * assignment id into a new instance built for the same company, checkAttributes checks only the
 * dates, and the root domain key is taken from the company.
 */
package com.dravodor.personnel.domain.pcompany.allocation.assignment;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

/** Company Allocation Assignment of a payroll company (table COMPANYALLOCATIONASSIGNMENTTP_T). */
public class CompanyAllocationAssignmentTP extends PersonnelTimedPersistenceObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;
	private String mOidAssignment;

	public CompanyAllocationAssignmentTP(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyAllocationAssignmentTP(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * Leaves the company unset; it is filled only through setData.
	 */
	protected CompanyAllocationAssignmentTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyAllocationAssignmentTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyAllocationAssignmentTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyAllocationAssignmentTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyAllocationAssignmentTPPersistencyManager.delete(this);
	}

	void setData(PCompany pCompany, String oidAssignment) {
		mPCompany = pCompany;
		mOidAssignment = oidAssignment;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public String getOidAssignment() {
		requireLoaded();
		return mOidAssignment;
	}

	public void setOidAssignment(String oidAssignment) {
		mOidAssignment = oidAssignment;
	}

	@Override
	protected CompanyAllocationAssignmentTP createNew() {
		// Built through the public company constructor, so the copy refers to the same PCompany
		// object as this period.
		CompanyAllocationAssignmentTP copy = new CompanyAllocationAssignmentTP(mPCompany);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mOidAssignment = mOidAssignment;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Reads the company through getPCompany, so a period whose company is null throws
		// NullPointerException here.
		return getPCompany().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Company Allocation Assignment";
	}
}
