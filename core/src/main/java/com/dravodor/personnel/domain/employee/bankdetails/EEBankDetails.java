package com.dravodor.personnel.domain.employee.bankdetails;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;

public class EEBankDetails extends PersonnelPersistenceObject<EEBankDetailsTP> {

	private static final int PRIORITY = 30;

	private EEBankDetailsTP[] mEEBankDetailsTPs;

	private Employee mEmployee;

	public EEBankDetails(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEBankDetails(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEBankDetails(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEBankDetailsTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EEBankDetailsTP>(new ArrayList<EEBankDetailsTP>());
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEBankDetailsTP[] getEEBankDetailsTPs() {
		requireLoaded();
		return mEEBankDetailsTPs;
	}
}
