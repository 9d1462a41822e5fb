package com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedsbn;

import com.dravodor.base.persistency.criterion.SimpleExpression;

public class InsuranceDsbnPersistencyManager {

	public static void delete(InsuranceDsbn pInsuranceDsbn0) {
		throw new UnsupportedOperationException("InsuranceDsbnPersistencyManager.delete");
	}

	public static void load(InsuranceDsbn pInsuranceDsbn0) {
		throw new UnsupportedOperationException("InsuranceDsbnPersistencyManager.load");
	}

	public static InsuranceDsbn[] query(Object pObject0, SimpleExpression pSimpleExpression1) {
		throw new UnsupportedOperationException("InsuranceDsbnPersistencyManager.query");
	}

	public static void save(InsuranceDsbn pInsuranceDsbn0) {
		throw new UnsupportedOperationException("InsuranceDsbnPersistencyManager.save");
	}
}
