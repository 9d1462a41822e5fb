/*
 * The holiday year of an employee, whose dated periods are EEHolidayYearTP objects kept in a
 * PersonnelHistory that is built on first use. EEHolidayYearPersistencyManager loads, saves and
 * deletes the year itself. The periods are read through
 * EEHolidayYearTPPersistencyManager.getHistory, oldest first.
 */
package com.dravodor.personnel.domain.employee.holidayyear;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;

public class EEHolidayYear extends PersonnelPersistenceObject<EEHolidayYearTP> {

	private static final int PRIORITY = 30;

	private EEHolidayYearTP[] mEEHolidayYearTPs;

	private Employee mEmployee;

	public EEHolidayYear(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEHolidayYear(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEHolidayYear(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEHolidayYearTP> getHistory() {
		requireLoaded();
		// Built once and cached. A new object has no stored rows, so the query is skipped and the
		// history starts empty. Later calls return the same instance, so rows stored after that
		// are not seen here.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EEHolidayYearTP>(isNew() ? new ArrayList<EEHolidayYearTP>()
					: new ArrayList<EEHolidayYearTP>(Arrays.asList(EEHolidayYearTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEHolidayYearTP[] getEEHolidayYearTPs() {
		requireLoaded();
		// Returns a fresh array on each call, copied from the current history entries.
		return getHistory().getAll().toArray(new EEHolidayYearTP[0]);
	}

	@Override
	protected void load() {
		EEHolidayYearPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEHolidayYearPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEHolidayYearPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
