package com.dravodor.personnel.domain.employee.insurancechild;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;

public interface IInsuranceChildPersistencyManager {

	static InsuranceChild[] getInsuranceChildHistory(Employee pEmployee0) {
		throw new UnsupportedOperationException();
	}

	static InsuranceChild[] getInsuranceChildHistory(Order[] pOrder0, Employee pEmployee1) {
		throw new UnsupportedOperationException();
	}

	static InsuranceChild[] query(Order[] pOrder0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException();
	}
}
