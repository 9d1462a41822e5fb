package com.dravodor.personnel.domain.employee.tax;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;

public interface ITaxPersistencyManager {

	static void delete(Tax pTax0) {
		throw new UnsupportedOperationException();
	}

	static long getRowCount(Employee pEmployee0) {
		throw new UnsupportedOperationException();
	}

	static String getTaxHistory(Employee pEmployee0) {
		throw new UnsupportedOperationException();
	}

	static void load(Tax pTax0) {
		throw new UnsupportedOperationException();
	}

	static String query(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException();
	}

	static void query(Order[] pOrder0, Criterion pCriterion1, boolean pBoolean2) {
		throw new UnsupportedOperationException();
	}

	static void save(Tax pTax0) {
		throw new UnsupportedOperationException();
	}
}
