package com.dravodor.personnel.domain.employee;

/** An employee to be recalculated from a date (ISO date string). */
public class EmployeeForCalculateStruct {
	public String oidEmployee;
	/**
	 * Kept as an ISO date string; this struct neither parses nor checks it.
	 */
	public String calculateValidFrom;

	public EmployeeForCalculateStruct() {
	}

	public EmployeeForCalculateStruct(String oidEmployee, String calculateValidFrom) {
		this.oidEmployee = oidEmployee;
		this.calculateValidFrom = calculateValidFrom;
	}
}
