package com.dravodor.personnel.domain.employee.eequantity;

/** Answer of the entry allowance check: how many employees the licence allows and how many there are. */
public class EmployeeQuantityStruct {

	/**
	 * Public fields; the four-argument constructor sets all of them, and check() never changes
	 * them afterwards.
	 */
	public boolean entryAllowed;
	public int licensedEmployees;
	public int existingEmployees;
	public int requestedEmployees;

	/**
	 * Leaves entryAllowed false and all three counts at 0.
	 */
	public EmployeeQuantityStruct() {
	}

	public EmployeeQuantityStruct(boolean entryAllowed, int licensedEmployees, int existingEmployees, int requestedEmployees) {
		this.entryAllowed = entryAllowed;
		this.licensedEmployees = licensedEmployees;
		this.existingEmployees = existingEmployees;
		this.requestedEmployees = requestedEmployees;
	}
}
