package com.dravodor.personnel.domain.employee.education;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.personnel.domain.employee.Employee;

public class EducationPersistencyManager {

	public static Education[] getEducationHistory(Employee pEmployee0) {
		throw new UnsupportedOperationException("EducationPersistencyManager.getEducationHistory");
	}

	public static long getRowCount(Employee pEmployee0) {
		throw new UnsupportedOperationException("EducationPersistencyManager.getRowCount");
	}

	public static Education[] query(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EducationPersistencyManager.query");
	}

	public static Education[] query(Order[] pOrder0, SimpleExpression pSimpleExpression1, Employee pEmployee2, boolean pBoolean3) {
		throw new UnsupportedOperationException("EducationPersistencyManager.query");
	}
}
