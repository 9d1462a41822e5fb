package com.dravodor.personnel.domain.employee.eequantity;

public class EmployeeQuantityChecker {

	public EmployeeQuantityStruct check() {
		throw new UnsupportedOperationException("EmployeeQuantityChecker.check");
	}
}
