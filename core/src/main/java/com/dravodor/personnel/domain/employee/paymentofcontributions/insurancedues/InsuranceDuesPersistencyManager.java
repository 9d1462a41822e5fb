package com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues;

import com.dravodor.base.persistency.criterion.Criterion;

public class InsuranceDuesPersistencyManager {

	public static void delete(String pString0) {
		throw new UnsupportedOperationException("InsuranceDuesPersistencyManager.delete");
	}

	public static int getRowCount(Criterion pCriterion0) {
		throw new UnsupportedOperationException("InsuranceDuesPersistencyManager.getRowCount");
	}

	public static InsuranceDues[] query(Object pObject0, Criterion pCriterion1) {
		throw new UnsupportedOperationException("InsuranceDuesPersistencyManager.query");
	}
}
