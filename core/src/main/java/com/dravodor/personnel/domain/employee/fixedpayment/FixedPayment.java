package com.dravodor.personnel.domain.employee.fixedpayment;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;

public class FixedPayment extends PersonnelPersistenceObject<FixedPaymentTP> {

	private static final int PRIORITY = 30;

	private FixedPaymentTP[] mFixedPaymentTPs;

	private Employee mEmployee;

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
			mHistory = new PersonnelHistory<FixedPaymentTP>(new ArrayList<FixedPaymentTP>());
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public FixedPaymentTP[] getFixedPaymentTPs() {
		requireLoaded();
		return mFixedPaymentTPs;
	}
}
