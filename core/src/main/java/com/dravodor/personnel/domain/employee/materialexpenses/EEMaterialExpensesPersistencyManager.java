package com.dravodor.personnel.domain.employee.materialexpenses;

import com.dravodor.personnel.domain.employee.Employee;

public class EEMaterialExpensesPersistencyManager {

	public static EEMaterialExpenses[] getEEMaterialExpensess(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEMaterialExpensesPersistencyManager.getEEMaterialExpensess");
	}
}
