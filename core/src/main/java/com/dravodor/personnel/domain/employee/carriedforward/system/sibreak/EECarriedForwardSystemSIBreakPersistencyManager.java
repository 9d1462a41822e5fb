package com.dravodor.personnel.domain.employee.carriedforward.system.sibreak;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.personnel.domain.employee.Employee;

public class EECarriedForwardSystemSIBreakPersistencyManager {

	public static EECarriedForwardSystemSIBreak[] getEECarriedForwardSystemSIBreak(Employee pEmployee0) {
		throw new UnsupportedOperationException("EECarriedForwardSystemSIBreakPersistencyManager.getEECarriedForwardSystemSIBreak");
	}

	public static EECarriedForwardSystemSIBreak[] getEECarriedForwardSystemSIBreaks(SimpleExpression pSimpleExpression0, Order[] pOrder1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EECarriedForwardSystemSIBreakPersistencyManager.getEECarriedForwardSystemSIBreaks");
	}
}
