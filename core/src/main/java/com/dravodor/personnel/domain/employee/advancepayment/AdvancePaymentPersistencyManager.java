package com.dravodor.personnel.domain.employee.advancepayment;

import com.dravodor.personnel.domain.employee.Employee;

public class AdvancePaymentPersistencyManager {

	public static AdvancePayment[] getAdvancePayments(Employee pEmployee0) {
		throw new UnsupportedOperationException("AdvancePaymentPersistencyManager.getAdvancePayments");
	}
}
