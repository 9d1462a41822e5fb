/*
 * Records that an employee must be recalculated from a given month on. The public constructor
 * fills a new pending mark from the employee and moves its dates to month starts.
 * EmployeeCalculatePersistencyManager uses the package-private constructor and then fills the
 * fields through the package-private setters. Public getters call requireLoaded first, and
 * setCalculationCase links a calculation case, ends the pending state and calls makeSaveable.
 */
package com.dravodor.personnel.domain.calculation;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * A pending recalculation of an employee from validFrom on, recorded when data changed (by the
 * class calledFrom) and due at schedulerTime. It stays "calculate necessary" until a calculation
 * case takes it over; deselectable marks may be dropped by the user.
 */
public class EmployeeCalculate extends PersistentObject {

	private static final int PRIORITY = 90;

	private String mOidEmployee;
	private Date mEffectiveFrom;
	private Date mValidFrom;
	private Date mJournalizedUntil;
	private String mTriggerOfCalculation;
	private Date mSchedulerTime;
	private String mOidCalculationCase;
	private boolean mCalculateNecessary;
	private boolean mDeselectionIsAllowed;

	public EmployeeCalculate(Employee employee, Date validFrom, String calledFrom, Date schedulerTime) {
		super(PRIORITY);
		mOidEmployee = employee.getObjectid();
		// Example: validFrom 17 March becomes 1 March, so marks for the same employee and month
		// share the domain key.
		mValidFrom = DateHelper.getFirstDayOfMonth(validFrom);
		mSchedulerTime = schedulerTime;
		// Without a scheduler time the current month is used: a mark created on 10 June with
		// schedulerTime null gets effectiveFrom 1 June, while mSchedulerTime stays null.
		mEffectiveFrom = DateHelper.getFirstDayOfMonth(schedulerTime == null ? new Date() : schedulerTime);
		// Taken from the employee when the mark is created and not read from the employee again
		// afterwards.
		mJournalizedUntil = employee.getJournalizedUntil();
		mTriggerOfCalculation = calledFrom;
		// mDeselectionIsAllowed stays false here; callers set it separately.
		mCalculateNecessary = true;
	}

	EmployeeCalculate(String objectid, int version, boolean readOnly) {
		super(PRIORITY, objectid, version, readOnly);
	}

	@Override
	protected void load() {
		EmployeeCalculatePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EmployeeCalculatePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EmployeeCalculatePersistencyManager.delete(this);
	}

	@Override
	public String getDomainKey() {
		return mOidEmployee + " / " + DateMapper.toString(mValidFrom);
	}

	public String getOidEmployee() {
		requireLoaded();
		return mOidEmployee;
	}

	void setOidEmployee(String oidEmployee) {
		mOidEmployee = oidEmployee;
	}

	public Date getEffectiveFrom() {
		requireLoaded();
		return mEffectiveFrom;
	}

	void setEffectiveFrom(Date effectiveFrom) {
		mEffectiveFrom = effectiveFrom;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	void setValidFrom(Date validFrom) {
		mValidFrom = validFrom;
	}

	public Date getJournalizedUntil() {
		requireLoaded();
		return mJournalizedUntil;
	}

	void setJournalizedUntil(Date journalizedUntil) {
		mJournalizedUntil = journalizedUntil;
	}

	public String getTriggerOfCalculation() {
		requireLoaded();
		return mTriggerOfCalculation;
	}

	void setTriggerOfCalculation(String trigger) {
		mTriggerOfCalculation = trigger;
	}

	public Date getSchedulerTime() {
		requireLoaded();
		return mSchedulerTime;
	}

	void setSchedulerTime(Date schedulerTime) {
		mSchedulerTime = schedulerTime;
	}

	public String getOidCalculationCase() {
		requireLoaded();
		return mOidCalculationCase;
	}

	/** the calculation case that takes the recalculation over; it is no longer pending then */
	public void setCalculationCase(CalculationCase calculationCase) {
		requireLoaded();
		// Passing null detaches the case and makes the mark pending again; passing a case stores
		// that case's current objectid.
		mOidCalculationCase = calculationCase == null ? null : calculationCase.getObjectid();
		mCalculateNecessary = calculationCase == null;
		makeSaveable();
	}

	void setOidCalculationCase(String oid) {
		mOidCalculationCase = oid;
	}

	public boolean getCalculateNecessary() {
		requireLoaded();
		return mCalculateNecessary;
	}

	void setCalculateNecessary(boolean calculateNecessary) {
		mCalculateNecessary = calculateNecessary;
	}

	public boolean getDeselectionIsAllowed() {
		requireLoaded();
		return mDeselectionIsAllowed;
	}

	public void setDeselectionIsAllowed(boolean deselectionIsAllowed) {
		mDeselectionIsAllowed = deselectionIsAllowed;
	}
}
