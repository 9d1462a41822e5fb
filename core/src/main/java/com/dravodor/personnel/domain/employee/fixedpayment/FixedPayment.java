/*
 * Holds one fixed payment of an employee as a persistence object with a history of FixedPaymentTP
 * periods and a value type. The reading getters first call requireLoaded(), so a payment made from
 * an object id gets its stored state through FixedPaymentPersistencyManager on first access.
 * Saving and deleting go through that manager too. The value type is kept both as id and as
 * object: setting either keeps the two consistent, and the object is fetched from the id only when
 * first asked for.
 */
package com.dravodor.personnel.domain.employee.fixedpayment;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;

public class FixedPayment extends PersonnelPersistenceObject<FixedPaymentTP> {

	/**
	 * Priority handed to the PersonnelPersistenceObject base by every constructor.
	 */
	private static final int PRIORITY = 30;

	private FixedPaymentTP[] mFixedPaymentTPs;

	private Employee mEmployee;

	private String mOidValueType;
	private ValueType mValueType;

	public FixedPayment(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public FixedPayment(String objectid) {
		super(PRIORITY, objectid);
	}

	protected FixedPayment(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<FixedPaymentTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			// A new object has nothing stored, so it starts with an empty list instead of a query.
			// Otherwise the stored periods are copied into an ArrayList, since Arrays.asList alone
			// gives a fixed-size list. The result is cached in mHistory, so later calls see the
			// same history with its changes.
			mHistory = new PersonnelHistory<FixedPaymentTP>(isNew() ? new ArrayList<FixedPaymentTP>()
					: new ArrayList<FixedPaymentTP>(Arrays.asList(FixedPaymentTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public FixedPaymentTP[] getFixedPaymentTPs() {
		requireLoaded();
		// Returns a new array of all periods in the history, so changing the array does not change
		// the history.
		return getHistory().getAll().toArray(new FixedPaymentTP[0]);
	}

	/** The value type the calculation books this object on (read on first use). */
	public ValueType getValueType() {
		requireLoaded();
		// Fetched only when an id is set and no object is cached yet; with a null id the result
		// stays null.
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
		// Drops the cached object so the next getValueType() fetches the one for the new id.
		mValueType = null;
	}

	public void setValueType(ValueType valueType) {
		mValueType = valueType;
		// Keeps the id in step with the object; null clears both.
		mOidValueType = valueType == null ? null : valueType.getObjectid();
	}

	@Override
	protected void load() {
		FixedPaymentPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		FixedPaymentPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		FixedPaymentPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
