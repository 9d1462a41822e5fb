/*
 * Persistent payment deduction of an employee that books on one value type and owns a history of
 * EEPaymentDeductionTP periods. Loading, saving and deleting go to
 * EEPaymentDeductionPersistencyManager, which fills the value-type id and the employee. The
 * periods are read lazily through EEPaymentDeductionTPPersistencyManager on the first getHistory
 * call.
 */
package com.dravodor.personnel.domain.employee.paymentdeduction;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;

public class EEPaymentDeduction extends PersonnelPersistenceObject<EEPaymentDeductionTP> {

	private static final int PRIORITY = 30;

	private EEPaymentDeductionTP[] mEEPaymentDeductionTPs;

	private Employee mEmployee;

	/**
	 * The id is the stored value; mValueType caches its ValueType, and both setters keep the two
	 * in step.
	 */
	private String mOidValueType;
	private ValueType mValueType;

	public EEPaymentDeduction(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEPaymentDeduction(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by EEPaymentDeductionPersistencyManager.query, which creates every result with the
	 * caller's readOnly flag.
	 */
	protected EEPaymentDeduction(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEPaymentDeductionTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			// Built once and then kept in mHistory; the stored periods are copied into an
			// ArrayList because the list from Arrays.asList alone is fixed-size.
			mHistory = new PersonnelHistory<EEPaymentDeductionTP>(isNew() ? new ArrayList<EEPaymentDeductionTP>()
					: new ArrayList<EEPaymentDeductionTP>(Arrays.asList(EEPaymentDeductionTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEPaymentDeductionTP[] getEEPaymentDeductionTPs() {
		requireLoaded();
		// Returns a new array on each call, so changing the array does not change the history.
		return getHistory().getAll().toArray(new EEPaymentDeductionTP[0]);
	}

	/** The value type the calculation books this object on (read on first use). */
	public ValueType getValueType() {
		requireLoaded();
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
		mValueType = null;
	}

	public void setValueType(ValueType valueType) {
		mValueType = valueType;
		mOidValueType = valueType == null ? null : valueType.getObjectid();
	}

	@Override
	protected void load() {
		EEPaymentDeductionPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEPaymentDeductionPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEPaymentDeductionPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
