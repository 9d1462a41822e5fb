package com.dravodor.personnel.domain.employee.loan;

import com.dravodor.personnel.domain.employee.Employee;

public class EELoanPersistencyManager {

	public static EELoan[] getEELoans(Employee pEmployee0) {
		throw new UnsupportedOperationException("EELoanPersistencyManager.getEELoans");
	}
}
