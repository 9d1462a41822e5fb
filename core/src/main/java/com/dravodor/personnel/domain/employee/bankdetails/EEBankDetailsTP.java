/*
 * Holds one period of an employee's bank details: a ranking number plus links to the employee and
 * the parent EEBankDetails, with date ranges kept by the superclass. Getters call requireLoaded,
 * setters write directly, and persistence goes through EEBankDetailsTPPersistencyManager.
 */
package com.dravodor.personnel.domain.employee.bankdetails;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class EEBankDetailsTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	/**
	 * The time-point lookup in EEBankDetailsTPPersistencyManagerImpl sorts periods ascending by
	 * this number, which is 0 until set.
	 */
	private int mRankingNumber;

	private Employee mEmployee;
	private EEBankDetails mEEBankDetails;

	public EEBankDetailsTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Refers to a stored row by id. load reads that row through the persistency manager and throws
	 * a data-not-found exception if it is missing.
	 */
	public EEBankDetailsTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEBankDetailsTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public EEBankDetailsTP(EEBankDetails parent) {
		super(PRIORITY);
		mEEBankDetails = parent;
		// The employee is copied from the parent here, so the parent's employee must be set before
		// this constructor runs.
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEBankDetailsTP createNew() {
		requireLoaded();
		// The copy keeps the same parent and ranking number and shares this period's Date
		// references.
		EEBankDetailsTP copy = new EEBankDetailsTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mRankingNumber = mRankingNumber;
		copy.mEEBankDetails = mEEBankDetails;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the date ranges are validated.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// Null when no employee is set.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEBank Details TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public int getRankingNumber() {
		requireLoaded();
		return mRankingNumber;
	}

	@Override
	protected void load() {
		EEBankDetailsTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEBankDetailsTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEBankDetailsTPPersistencyManager.delete(this);
	}

	public EEBankDetails getEEBankDetails() {
		requireLoaded();
		return mEEBankDetails;
	}

	public void setRankingNumber(int pRankingNumber) {
		mRankingNumber = pRankingNumber;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}

	public void setEEBankDetails(EEBankDetails pEEBankDetails) {
		mEEBankDetails = pEEBankDetails;
	}
}
