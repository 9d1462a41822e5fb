package com.dravodor.personnel.domain.employee.carriedforward.varpayment;

import com.dravodor.personnel.domain.employee.Employee;

public class EECarriedForwardVarPaymentPersistencyManager {

	public static EECarriedForwardVarPayment[] getEECarriedForwardVarPayment(Employee pEmployee0) {
		throw new UnsupportedOperationException("EECarriedForwardVarPaymentPersistencyManager.getEECarriedForwardVarPayment");
	}
}
