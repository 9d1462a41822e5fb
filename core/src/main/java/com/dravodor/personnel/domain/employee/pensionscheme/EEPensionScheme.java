/*
 * Ties an employee to a history of EEPensionSchemeTP periods. The row itself is loaded, saved and
 * deleted through the static methods of EEPensionSchemePersistencyManager. The history is built on
 * the first call to getHistory and kept in mHistory afterwards.
 */
package com.dravodor.personnel.domain.employee.pensionscheme;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class EEPensionScheme extends PersonnelPersistenceObject<EEPensionSchemeTP> {

	/**
	 * Every constructor passes this value to the superclass.
	 */
	private static final int PRIORITY = 30;

	private EEPensionSchemeTP[] mEEPensionSchemeTPs;

	private Employee mEmployee;

	public EEPensionScheme(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEPensionScheme(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEPensionScheme(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEPensionSchemeTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			// A new object starts with an empty list; a stored one reads its periods once. They
			// are copied into an ArrayList because the list from Arrays.asList has a fixed size.
			mHistory = new PersonnelHistory<EEPensionSchemeTP>(isNew() ? new ArrayList<EEPensionSchemeTP>()
					: new ArrayList<EEPensionSchemeTP>(Arrays.asList(EEPensionSchemeTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	/** The period in effect at the first day and valid at the second (null: none). */
	public EEPensionSchemeTP getEEPensionSchemeTP(Date pDate0, Date pDate1) {
		return getHistory().getItemOrNull(pDate0, pDate1);
	}

	public EEPensionSchemeTP[] getEEPensionSchemeTPs() {
		requireLoaded();
		// Returns a new array each call, so changing it leaves the history as it is.
		return getHistory().getAll().toArray(new EEPensionSchemeTP[0]);
	}

	@Override
	protected void load() {
		EEPensionSchemePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEPensionSchemePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEPensionSchemePersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
