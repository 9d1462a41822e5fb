package com.dravodor.personnel.domain.employee.materialexpenses;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;

public class EEMaterialExpenses extends PersonnelPersistenceObject<EEMaterialExpensesTP> {

	private static final int PRIORITY = 30;

	private EEMaterialExpensesTP[] mEEMaterialExpensesTPs;

	private Employee mEmployee;

	public EEMaterialExpenses(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEMaterialExpenses(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEMaterialExpenses(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEMaterialExpensesTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EEMaterialExpensesTP>(new ArrayList<EEMaterialExpensesTP>());
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEMaterialExpensesTP[] getEEMaterialExpensesTPs() {
		requireLoaded();
		return mEEMaterialExpensesTPs;
	}
}
