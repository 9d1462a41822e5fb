package com.dravodor.personnel.domain.deuv.dsvv;

import com.dravodor.personnel.domain.employee.Employee;

public class DsvvHelper {
	public static boolean isValidForTransfer(Employee employee, String string) {
		return false;
	}
}
