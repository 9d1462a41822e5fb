package com.dravodor.personnel.domain.employee.scalepayment;

import com.dravodor.personnel.domain.employee.Employee;

public class ScalePaymentPersistencyManager {

	public static ScalePayment[] getScalePayments(Employee pEmployee0) {
		throw new UnsupportedOperationException("ScalePaymentPersistencyManager.getScalePayments");
	}
}
