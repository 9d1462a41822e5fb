package com.dravodor.personnel.domain.employee.contacts;

import com.dravodor.personnel.domain.employee.Employee;

public class EmployeeContactPersistencyManager {

	public static EmployeeContact[] getEmployeeContacts(Employee pEmployee0) {
		throw new UnsupportedOperationException("EmployeeContactPersistencyManager.getEmployeeContacts");
	}
}
