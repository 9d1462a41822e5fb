package com.dravodor.personnel.domain.employee.absenttime;

import com.dravodor.personnel.domain.employee.Employee;

public class EEAbsentTimePersistencyManager {

	public static void delete(String pString0) {
		throw new UnsupportedOperationException("EEAbsentTimePersistencyManager.delete");
	}

	public static EEAbsentTime[] getEEAbsentTimes(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEAbsentTimePersistencyManager.getEEAbsentTimes");
	}
}
