package com.dravodor.personnel.domain.employee.notes;

import com.dravodor.personnel.domain.employee.Employee;

public class EmployeeNotePersistencyManager {

	public static EmployeeNote[] getEmployeeNotes(Employee pEmployee0) {
		throw new UnsupportedOperationException("EmployeeNotePersistencyManager.getEmployeeNotes");
	}
}
