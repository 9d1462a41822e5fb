/*
 * Holds one advance payment of an employee: the employee, a value type reference, and a history of
 * dated AdvancePaymentTP periods. The value type is kept both as an object id and as a lazily
 * resolved ValueType, and the two setters keep them consistent. The history is built on first
 * access, empty for a new object and otherwise from AdvancePaymentTPPersistencyManager.getHistory,
 * then cached in mHistory. Loading, saving and deleting all go through
 * AdvancePaymentPersistencyManager.
 */
package com.dravodor.personnel.domain.employee.advancepayment;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;

public class AdvancePayment extends PersonnelPersistenceObject<AdvancePaymentTP> {

	private static final int PRIORITY = 30;

	private AdvancePaymentTP[] mAdvancePaymentTPs;

	private Employee mEmployee;

	private String mOidValueType;
	private ValueType mValueType;

	/**
	 * A new object for the given employee; it has no stored periods until some are saved.
	 */
	public AdvancePayment(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Refers to a stored object by id; the other fields are filled from its row by load().
	 */
	public AdvancePayment(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by AdvancePaymentPersistencyManager.query, which creates empty objects with the
	 * caller's readOnly flag and fills each one from a row.
	 */
	protected AdvancePayment(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<AdvancePaymentTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			// Copying into an ArrayList gives a resizable list, which the fixed-size list from
			// Arrays.asList is not; a new object skips the query.
			mHistory = new PersonnelHistory<AdvancePaymentTP>(isNew() ? new ArrayList<AdvancePaymentTP>()
					: new ArrayList<AdvancePaymentTP>(Arrays.asList(AdvancePaymentTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public AdvancePaymentTP[] getAdvancePaymentTPs() {
		requireLoaded();
		// Builds a new array from the history on each call; an empty history gives an empty array.
		return getHistory().getAll().toArray(new AdvancePaymentTP[0]);
	}

	/** The value type the calculation books this object on (read on first use). */
	public ValueType getValueType() {
		requireLoaded();
		// A lookup happens only when an id is set and no object is cached; a null id returns null
		// without a lookup.
		if (mValueType == null && mOidValueType != null) {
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
		// Dropping the cached object makes the next getValueType resolve the new id instead of
		// returning the object for the old one.
		mValueType = null;
	}

	public void setValueType(ValueType valueType) {
		mValueType = valueType;
		// Passing null clears both the object and the id.
		mOidValueType = valueType == null ? null : valueType.getObjectid();
	}

	@Override
	protected void load() {
		AdvancePaymentPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		AdvancePaymentPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		AdvancePaymentPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
