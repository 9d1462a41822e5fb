package com.dravodor.personnel.domain.employee.varpayment;

import com.dravodor.personnel.domain.employee.Employee;

public class VarPaymentPersistencyManager {

	public static VarPayment[] getVarPayments(Employee pEmployee0) {
		throw new UnsupportedOperationException("VarPaymentPersistencyManager.getVarPayments");
	}
}
