/*
 * Represents an employee's wage factor assignment; it stores only the employee and wage factor,
 * while its dated values live in EEWageFactorTP periods. Persistence goes through
 * EEWageFactorPersistencyManager. The period history is read lazily on first use and then cached
 * in mHistory.
 */
package com.dravodor.personnel.domain.employee.eewagefactor;

import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class EEWageFactor extends PersonnelPersistenceObject<EEWageFactorTP> {

	private static final int PRIORITY = 30;

	private EEWageFactorTP[] mEEWageFactorTPs;
	private WageFactor mWageFactor;

	private Employee mEmployee;

	public EEWageFactor(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEWageFactor(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by EEWageFactorPersistencyManager.query, which fills the employee and wage factor from
	 * a row.
	 */
	protected EEWageFactor(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEWageFactorTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			// A new object has no stored id, so it starts with an empty list and skips the query.
			// A stored one reads its periods ordered by valid-from, then effective-from. They are
			// copied into an ArrayList because Arrays.asList gives a fixed-size list.
			mHistory = new PersonnelHistory<EEWageFactorTP>(isNew() ? new ArrayList<EEWageFactorTP>()
					: new ArrayList<EEWageFactorTP>(Arrays.asList(EEWageFactorTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	/** The period in effect at the first day and valid at the second (null: none). */
	public EEWageFactorTP getEEWageFactorTP(Date pDate0, Date pDate1) {
		return getHistory().getItemOrNull(pDate0, pDate1);
	}

	public EEWageFactorTP[] getEEWageFactorTPs() {
		requireLoaded();
		// Each call returns a fresh array, so changing it leaves the history untouched.
		return getHistory().getAll().toArray(new EEWageFactorTP[0]);
	}

	public WageFactor getWageFactor() {
		requireLoaded();
		return mWageFactor;
	}

	@Override
	protected void load() {
		EEWageFactorPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEWageFactorPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEWageFactorPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}

	public void setWageFactor(WageFactor pWageFactor) {
		mWageFactor = pWageFactor;
	}
}
