package com.dravodor.personnel.domain.employee.advancepayment;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;

public class AdvancePayment extends PersonnelPersistenceObject<AdvancePaymentTP> {

	private static final int PRIORITY = 30;

	private AdvancePaymentTP[] mAdvancePaymentTPs;

	private Employee mEmployee;

	public AdvancePayment(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public AdvancePayment(String objectid) {
		super(PRIORITY, objectid);
	}

	protected AdvancePayment(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<AdvancePaymentTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<AdvancePaymentTP>(new ArrayList<AdvancePaymentTP>());
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public AdvancePaymentTP[] getAdvancePaymentTPs() {
		requireLoaded();
		return mAdvancePaymentTPs;
	}
}
