package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;

public interface IInsurancePersistencyManager {

	static Insurance getInsurance(String pString0) {
		throw new UnsupportedOperationException();
	}

	static Insurance[] getInsuranceHistory(Employee pEmployee0) {
		throw new UnsupportedOperationException();
	}

	static int getRowCount(Conjunction pConjunction0) {
		throw new UnsupportedOperationException();
	}

	static int getRowCount(Criterion pCriterion0) {
		throw new UnsupportedOperationException();
	}

	static long getRowCount(Employee pEmployee0) {
		throw new UnsupportedOperationException();
	}

	static Insurance[] query(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException();
	}

	Insurance[] query(Object pObject0, Criterion pCriterion1, boolean pBoolean2);

	static Insurance[] query(Order[] pOrder0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException();
	}

	static Insurance[] query(Order[] pOrder0, Criterion pCriterion1, boolean pBoolean2) {
		throw new UnsupportedOperationException();
	}

	static Insurance[] queryAll(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException();
	}

	Insurance[] queryAll(Order[] pOrder0, Conjunction pConjunction1, boolean pBoolean2);

	static Insurance[] queryAll(Order[] pOrder0, Criterion pCriterion1, boolean pBoolean2) {
		throw new UnsupportedOperationException();
	}
}
