/*
 * Holds an employee's material-expenses object, whose history is the list of its timed
 * EEMaterialExpensesTP periods. Loading, saving and deleting go through
 * EEMaterialExpensesPersistencyManager, and reads call requireLoaded first.
 */
package com.dravodor.personnel.domain.employee.materialexpenses;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;

public class EEMaterialExpenses extends PersonnelPersistenceObject<EEMaterialExpensesTP> {

	private static final int PRIORITY = 30;

	private EEMaterialExpensesTP[] mEEMaterialExpensesTPs;

	private Employee mEmployee;

	public EEMaterialExpenses(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Carries only the id; the employee is filled when the object is loaded.
	 */
	public EEMaterialExpenses(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by the persistency manager's query, which sets every field from a row afterwards.
	 */
	protected EEMaterialExpenses(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEMaterialExpensesTP> getHistory() {
		requireLoaded();
		// The history is built once and cached in mHistory. For a new object no query is made,
		// since it has no stored periods yet.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EEMaterialExpensesTP>(isNew() ? new ArrayList<EEMaterialExpensesTP>()
					: new ArrayList<EEMaterialExpensesTP>(Arrays.asList(EEMaterialExpensesTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEMaterialExpensesTP[] getEEMaterialExpensesTPs() {
		requireLoaded();
		// Built from getHistory, so the first call may query the stored periods.
		return getHistory().getAll().toArray(new EEMaterialExpensesTP[0]);
	}

	@Override
	protected void load() {
		EEMaterialExpensesPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEMaterialExpensesPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEMaterialExpensesPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
