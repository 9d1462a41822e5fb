package com.dravodor.personnel.domain.employee.loan;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;

public class EELoan extends PersonnelPersistenceObject<EELoanTP> {

	private static final int PRIORITY = 30;

	private EELoanTP[] mEELoanTPs;

	private Employee mEmployee;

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
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EELoanTP>(new ArrayList<EELoanTP>());
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EELoanTP[] getEELoanTPs() {
		requireLoaded();
		return mEELoanTPs;
	}
}
