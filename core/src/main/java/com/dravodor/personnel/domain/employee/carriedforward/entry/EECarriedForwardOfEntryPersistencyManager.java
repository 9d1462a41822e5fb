package com.dravodor.personnel.domain.employee.carriedforward.entry;

import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.personnel.domain.employee.Employee;

public class EECarriedForwardOfEntryPersistencyManager {

	public static EECarriedForwardOfEntry[] getEECarriedForwardOfEntry(Employee pEmployee0) {
		throw new UnsupportedOperationException("EECarriedForwardOfEntryPersistencyManager.getEECarriedForwardOfEntry");
	}

	public static int getMaxSerialNumberOfEmployee(SimpleExpression pSimpleExpression0) {
		throw new UnsupportedOperationException("EECarriedForwardOfEntryPersistencyManager.getMaxSerialNumberOfEmployee");
	}
}
