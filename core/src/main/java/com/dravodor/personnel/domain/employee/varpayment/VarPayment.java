/*
 * Represents an employee's variable payment with a value type and a history of dated VarPaymentTP
 * periods, which is read from storage on first use and then cached. Every getter calls
 * requireLoaded first, and load, save and delete are passed to VarPaymentPersistencyManager.
 * deleteVarPayment uses the employee's journalized-until date to decide between deleting the whole
 * payment and trimming its periods.
 */
package com.dravodor.personnel.domain.employee.varpayment;

import java.util.Date;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;

public class VarPayment extends PersonnelPersistenceObject<VarPaymentTP> {

	/**
	 * Passed to each superclass constructor; the periods in VarPaymentTP use 40.
	 */
	private static final int PRIORITY = 30;

	private ValueType mValueType;
	private VarPaymentTP[] mVarPaymentTPs;

	private Employee mEmployee;

	public VarPayment(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public VarPayment(String objectid) {
		super(PRIORITY, objectid);
	}

	protected VarPayment(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<VarPaymentTP> getHistory() {
		requireLoaded();
		// Built once per object: a new object gets an empty list without a storage query, and a
		// stored one gets a growable ArrayList copy of its stored periods.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<VarPaymentTP>(isNew() ? new ArrayList<VarPaymentTP>()
					: new ArrayList<VarPaymentTP>(Arrays.asList(VarPaymentTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	/**
	 * Deletes the variable payment when none of its periods starts on or before the employee's journalized-until
	 * date; otherwise only the history after that date is cut back.
	 */
	public void deleteVarPayment() throws BusinessDomainException {
		Date journalizedUntil = getEmployee().getJournalizedUntil();
		// Example: with journalized-until 31 March and periods from 1 January and 1 May this
		// becomes false; with only a 1 May period, or with no periods at all, it stays true.
		boolean deletable = true;
		for (VarPaymentTP tp : getHistory().getAll()) {
			if (DateHelper.beforeOrEqual(tp.getEffectiveFrom(), journalizedUntil)) {
				deletable = false;
			}
		}
		for (VarPaymentTP tp : getHistory().getAll()) {
			// In the first example the 1 May period is destroyed, and the 1 January one, if it is
			// in effect on 31 March, now ends there; in the second example every period is
			// destroyed.
			if (deletable || DateHelper.after(tp.getEffectiveFrom(), journalizedUntil)) {
				tp.makeSaveable();
				tp.destroy();
			} else if (tp.inEffectiveness(journalizedUntil)) {
				tp.setEffectiveUntil(journalizedUntil);
				tp.makeSaveable();
			}
		}
		// Only then is the payment itself destroyed; otherwise it keeps its trimmed periods.
		if (deletable) {
			makeSaveable();
			destroy();
		}
	}

	public ValueType getValueType() {
		requireLoaded();
		return mValueType;
	}

	public VarPaymentTP[] getVarPaymentTPs() {
		requireLoaded();
		// Builds a fresh array on each call; an object with no periods gives an empty array.
		return getHistory().getAll().toArray(new VarPaymentTP[0]);
	}

	public void setValueType(ValueType pValueType0) {
		// Logs the old and new value through protocol, unlike setEmployee, which only assigns.
		protocol("ValueType", mValueType, pValueType0);
		mValueType = pValueType0;
	}

	@Override
	protected void load() {
		VarPaymentPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		VarPaymentPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		VarPaymentPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
