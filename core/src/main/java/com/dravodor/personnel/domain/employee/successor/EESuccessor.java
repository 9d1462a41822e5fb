package com.dravodor.personnel.domain.employee.successor;

import com.dravodor.personnel.domain.employee.Employee;

public class EESuccessor {

	public static Employee getEmployee() {
		throw new UnsupportedOperationException("EESuccessor.getEmployee");
	}

	public static Employee getSuccessor() {
		throw new UnsupportedOperationException("EESuccessor.getSuccessor");
	}
}
