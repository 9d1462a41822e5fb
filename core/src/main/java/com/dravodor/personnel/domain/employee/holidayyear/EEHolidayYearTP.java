/*
 * One dated period of an employee's holiday year, with its parent EEHolidayYear, its holiday
 * demands and the effective and valid dates of the base class. Getters call requireLoaded, while
 * setters assign directly, so EEHolidayYearTPPersistencyManager can fill a fresh object. load,
 * saveImpl and deleteImpl delegate to that manager.
 */
package com.dravodor.personnel.domain.employee.holidayyear;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.holidayyear.holidaydemand.EEHolidayDemand;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class EEHolidayYearTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private EEHolidayDemand[] mEEHolidayDemands;

	private Employee mEmployee;
	private EEHolidayYear mEEHolidayYear;

	public EEHolidayYearTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEHolidayYearTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEHolidayYearTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public EEHolidayYearTP(EEHolidayYear parent) {
		super(PRIORITY);
		mEEHolidayYear = parent;
		// The parent's employee is taken once here; a later change on the parent is not followed.
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEHolidayYearTP createNew() {
		requireLoaded();
		// The copy shares the same demands array, so a change to an element shows in both. The id,
		// version, last user and timestamp are not copied.
		EEHolidayYearTP copy = new EEHolidayYearTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mEEHolidayDemands = mEEHolidayDemands;
		copy.mEEHolidayYear = mEEHolidayYear;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the date checks of the base class run.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEHoliday Year TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEHolidayDemand[] getEEHolidayDemands() {
		requireLoaded();
		return mEEHolidayDemands;
	}

	/** The period with the object id (null: none). */
	public static EEHolidayYearTP getEEHolidayYearTP(String pString0) {
		// Only the first match is used. No match gives null, whereas load throws a data-not-found
		// exception in that case. The result is read-only, and its employee and parent are rebuilt
		// from the stored ids.
		EEHolidayYearTP[] found = EEHolidayYearTPPersistencyManager.query(null, Restrictions.eq("objectid", pString0), true);
		return found.length == 0 ? null : found[0];
	}

	@Override
	protected void load() {
		// The employee and parent are rebuilt from the stored ids; the parent is a new
		// EEHolidayYear that holds only its id.
		EEHolidayYearTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEHolidayYearTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEHolidayYearTPPersistencyManager.delete(this);
	}

	public EEHolidayYear getEEHolidayYear() {
		requireLoaded();
		return mEEHolidayYear;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}

	public void setEEHolidayYear(EEHolidayYear pEEHolidayYear) {
		mEEHolidayYear = pEEHolidayYear;
	}
}
