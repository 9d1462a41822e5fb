package com.dravodor.personnel.domain.employee.pensionscheme;

import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.personnel.domain.employee.Employee;

public class EEPensionSchemePersistencyManager {

	public static EEPensionScheme[] getEEPensionSchemes(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEPensionSchemePersistencyManager.getEEPensionSchemes");
	}

	public static EEPensionScheme[] query(Object pObject0, SimpleExpression pSimpleExpression1) {
		throw new UnsupportedOperationException("EEPensionSchemePersistencyManager.query");
	}
}
