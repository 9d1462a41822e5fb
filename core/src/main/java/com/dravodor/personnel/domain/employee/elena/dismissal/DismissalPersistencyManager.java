package com.dravodor.personnel.domain.employee.elena.dismissal;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.personnel.domain.employee.Employee;

public class DismissalPersistencyManager {

	public static Dismissal[] getDismissalHistory(Employee pEmployee0) {
		throw new UnsupportedOperationException("DismissalPersistencyManager.getDismissalHistory");
	}

	public static long getRowCount(Employee pEmployee0) {
		throw new UnsupportedOperationException("DismissalPersistencyManager.getRowCount");
	}

	public static Dismissal[] query(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("DismissalPersistencyManager.query");
	}

	public static Dismissal[] query(Order[] pOrder0, SimpleExpression pSimpleExpression1, Employee pEmployee2, boolean pBoolean3) {
		throw new UnsupportedOperationException("DismissalPersistencyManager.query");
	}
}
