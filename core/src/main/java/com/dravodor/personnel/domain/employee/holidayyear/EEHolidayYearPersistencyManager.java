package com.dravodor.personnel.domain.employee.holidayyear;

import com.dravodor.personnel.domain.employee.Employee;

public class EEHolidayYearPersistencyManager {

	public static EEHolidayYear[] getEEHolidayYears(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEHolidayYearPersistencyManager.getEEHolidayYears");
	}
}
