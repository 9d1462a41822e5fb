package com.dravodor.personnel.domain.employee.holidayyear;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;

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
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EEHolidayYearTP>(new ArrayList<EEHolidayYearTP>());
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEHolidayYearTP[] getEEHolidayYearTPs() {
		requireLoaded();
		return mEEHolidayYearTPs;
	}
}
