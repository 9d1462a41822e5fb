/*
 * Holds the bank details of one employee, whose periods are EEBankDetailsTP objects held in a
 * history that is built on first use. Persistence goes through EEBankDetailsPersistencyManager,
 * which stores only the employee id besides the id, version, user and timestamp.
 */
package com.dravodor.personnel.domain.employee.bankdetails;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;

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
		// The history is built once and cached in mHistory. A new object starts with an empty list
		// without querying, and a stored one loads its periods ordered by validfrom then
		// effectivefrom, with this object as their parent.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EEBankDetailsTP>(isNew() ? new ArrayList<EEBankDetailsTP>()
					: new ArrayList<EEBankDetailsTP>(Arrays.asList(EEBankDetailsTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEBankDetailsTP[] getEEBankDetailsTPs() {
		requireLoaded();
		// Each call returns a fresh array from the history, so writing into it does not change the
		// history.
		return getHistory().getAll().toArray(new EEBankDetailsTP[0]);
	}

	@Override
	protected void load() {
		EEBankDetailsPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEBankDetailsPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEBankDetailsPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
