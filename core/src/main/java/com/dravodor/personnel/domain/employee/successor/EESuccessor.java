package com.dravodor.personnel.domain.employee.successor;

import com.dravodor.personnel.domain.employee.Employee;

/** The link from an employee to the employee record that continues it under a new personnel number. */
public class EESuccessor {

	/**
	 * Both references are fixed at construction and there are no setters, so a link never changes.
	 */
	private final Employee mEmployee;
	private final Employee mSuccessor;

	public EESuccessor(Employee employee, Employee successor) {
		mEmployee = employee;
		mSuccessor = successor;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public Employee getSuccessor() {
		return mSuccessor;
	}
}
