package com.dravodor.personnel.domain.employee.datacredit;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;

public class EEDataCredit extends PersonnelPersistenceObject<EEDataCreditTP> {

	private static final int PRIORITY = 30;

	private EEDataCreditTP[] mEEDataCreditTPs;

	private Employee mEmployee;

	public EEDataCredit(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEDataCredit(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEDataCredit(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEDataCreditTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EEDataCreditTP>(new ArrayList<EEDataCreditTP>());
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEDataCreditTP[] getEEDataCreditTPs() {
		requireLoaded();
		return mEEDataCreditTPs;
	}
}
