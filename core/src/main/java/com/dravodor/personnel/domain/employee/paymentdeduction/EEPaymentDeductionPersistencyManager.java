package com.dravodor.personnel.domain.employee.paymentdeduction;

import com.dravodor.personnel.domain.employee.Employee;

public class EEPaymentDeductionPersistencyManager {

	public static EEPaymentDeduction[] getEEPaymentDeductions(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEPaymentDeductionPersistencyManager.getEEPaymentDeductions");
	}
}
