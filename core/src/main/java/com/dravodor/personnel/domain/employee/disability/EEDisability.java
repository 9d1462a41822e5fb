/*
 * Groups the dated periods of one disability record for an employee; the periods are
 * EEDisabilityTP objects loaded on first use into a PersonnelHistory, and load, save and delete go
 * through EEDisabilityPersistencyManager.
 */
package com.dravodor.personnel.domain.employee.disability;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;

public class EEDisability extends PersonnelPersistenceObject<EEDisabilityTP> {

	private static final int PRIORITY = 30;

	private Employee mEmployee;

	public EEDisability(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEDisability(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEDisability(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEDisabilityTP> getHistory() {
		requireLoaded();
		// Built once and cached in mHistory; a stored object's periods come from
		// EEDisabilityTPPersistencyManager.getHistory, oldest first, copied into an ArrayList
		// because Arrays.asList gives a fixed-size list.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EEDisabilityTP>(isNew() ? new ArrayList<EEDisabilityTP>()
					: new ArrayList<EEDisabilityTP>(Arrays.asList(EEDisabilityTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	@Override
	protected void load() {
		EEDisabilityPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEDisabilityPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEDisabilityPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
