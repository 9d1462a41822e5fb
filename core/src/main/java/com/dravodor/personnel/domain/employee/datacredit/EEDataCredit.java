/*
 * Holds an employee's data credit: the employee, the credit model the account follows, and a
 * history of EEDataCreditTP periods. The history is built on first use and then kept. load,
 * saveImpl and deleteImpl delegate to EEDataCreditPersistencyManager.
 */
package com.dravodor.personnel.domain.employee.datacredit;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.global.creditmodel.CreditModel;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;

public class EEDataCredit extends PersonnelPersistenceObject<EEDataCreditTP> {

	private static final int PRIORITY = 30;

	private EEDataCreditTP[] mEEDataCreditTPs;

	private Employee mEmployee;

	private CreditModel mCreditModel;

	public EEDataCredit(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEDataCredit(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by the persistency manager's query, which creates each object with a readOnly flag and
	 * then fills it from a row.
	 */
	protected EEDataCredit(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEDataCreditTP> getHistory() {
		requireLoaded();
		// Built once and then reused: a new object starts with an empty list, and a stored one
		// with the periods EEDataCreditTPPersistencyManager reads for it, copied into a modifiable
		// ArrayList.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EEDataCreditTP>(isNew() ? new ArrayList<EEDataCreditTP>()
					: new ArrayList<EEDataCreditTP>(Arrays.asList(EEDataCreditTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	/** the credit model (kind of account) the employee's account follows */
	public CreditModel getCreditModel() {
		requireLoaded();
		return mCreditModel;
	}

	public void setCreditModel(CreditModel creditModel) {
		mCreditModel = creditModel;
	}

	public EEDataCreditTP[] getEEDataCreditTPs() {
		requireLoaded();
		// Goes through getHistory, so the first call also loads the periods; each call returns a
		// fresh array built from the list.
		return getHistory().getAll().toArray(new EEDataCreditTP[0]);
	}

	@Override
	protected void load() {
		EEDataCreditPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEDataCreditPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEDataCreditPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
