package com.dravodor.personnel.domain.deuv.dsvv;

import com.dravodor.personnel.domain.employee.Employee;

/**
 * Holds only the static check below, whose result never depends on its arguments.
 */
public class DsvvHelper {
	/**
	 * Whether the insurance-number query (DSVV) was made for the employee and number
	 * (DEUVAccount.makeErrors: a registration needs it or a number sent before). The program keeps
	 * no DSVV queries or answers (no table, no record layout), so none was made: always false.
	 */
	public static boolean isValidForTransfer(Employee employee, String string) {
		return false;
	}
}
