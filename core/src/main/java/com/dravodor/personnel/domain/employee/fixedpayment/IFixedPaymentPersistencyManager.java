package com.dravodor.personnel.domain.employee.fixedpayment;

import com.dravodor.personnel.domain.employee.Employee;

public interface IFixedPaymentPersistencyManager {

	FixedPayment[] getFixedPayments(Employee pEmployee0);
}
