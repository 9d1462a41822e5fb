package com.dravodor.personnel.domain.employee.paymentdeduction;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;

public class EEPaymentDeduction extends PersonnelPersistenceObject<EEPaymentDeductionTP> {

	private static final int PRIORITY = 30;

	private EEPaymentDeductionTP[] mEEPaymentDeductionTPs;

	private Employee mEmployee;

	public EEPaymentDeduction(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEPaymentDeduction(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEPaymentDeduction(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEPaymentDeductionTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EEPaymentDeductionTP>(new ArrayList<EEPaymentDeductionTP>());
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEPaymentDeductionTP[] getEEPaymentDeductionTPs() {
		requireLoaded();
		return mEEPaymentDeductionTPs;
	}
}
