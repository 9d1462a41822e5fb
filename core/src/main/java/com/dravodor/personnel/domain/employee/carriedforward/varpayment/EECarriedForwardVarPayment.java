package com.dravodor.personnel.domain.employee.carriedforward.varpayment;

import com.dravodor.personnel.domain.employee.Employee;
import java.util.Date;

public class EECarriedForwardVarPayment {

	public static EECarriedForwardVarPayment[] getEECarriedForwardVarPayments(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EECarriedForwardVarPayment.getEECarriedForwardVarPayments");
	}
}
