/*
 * A loan of an employee that keeps the id of the value type it is booked on and, loaded on first
 * use, the list of its timed EELoanTP periods. Loading, saving and deleting go to
 * EELoanPersistencyManager, while the periods come from EELoanTPPersistencyManager.getHistory.
 * Getters call requireLoaded before they read a field.
 */
package com.dravodor.personnel.domain.employee.loan;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;

public class EELoan extends PersonnelPersistenceObject<EELoanTP> {

	private static final int PRIORITY = 30;

	private EELoanTP[] mEELoanTPs;

	private Employee mEmployee;

	/**
	 * The id is what gets stored; mValueType caches the object resolved from it, and both setters
	 * keep the two in step.
	 */
	private String mOidValueType;
	private ValueType mValueType;

	public EELoan(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EELoan(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EELoan(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EELoanTP> getHistory() {
		requireLoaded();
		// Built once and then reused; a new object has no stored row yet, so it starts with an
		// empty list instead of running a query.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EELoanTP>(isNew() ? new ArrayList<EELoanTP>()
					: new ArrayList<EELoanTP>(Arrays.asList(EELoanTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EELoanTP[] getEELoanTPs() {
		requireLoaded();
		// Returns a fresh array of the current history, so changing the array leaves the history
		// as it is.
		return getHistory().getAll().toArray(new EELoanTP[0]);
	}

	/** The value type the calculation books this object on (read on first use). */
	public ValueType getValueType() {
		requireLoaded();
		if (mValueType == null && mOidValueType != null) {
			// Resolved only when an id is set and nothing is cached yet; a null id gives null.
			mValueType = ValueType.getValueType(mOidValueType);
		}
		return mValueType;
	}

	public String getOidValueType() {
		requireLoaded();
		return mOidValueType;
	}

	public void setOidValueType(String oidValueType) {
		mOidValueType = oidValueType;
		// Clearing the cache makes the next getValueType resolve the new id.
		mValueType = null;
	}

	public void setValueType(ValueType valueType) {
		mValueType = valueType;
		mOidValueType = valueType == null ? null : valueType.getObjectid();
	}

	@Override
	protected void load() {
		EELoanPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EELoanPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EELoanPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
