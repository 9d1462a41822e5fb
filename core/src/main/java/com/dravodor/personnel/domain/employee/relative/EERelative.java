package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class EERelative extends PersonnelPersistenceObject<EERelativeTP> {

	private static final int PRIORITY = 30;

	private EERelativeTP[] mActiveEERelativeTP;
	private EERelativeTP[] mActiveEffectiveEERelativeHistory;
	private EERelativeTP[] mEERelativeTPs;
	private Employee mEmployee;
	private EERelativeTP[] mSpecialHistory;

	public EERelative(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EERelative(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EERelative(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EERelativeTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EERelativeTP>(isNew() ? new ArrayList<EERelativeTP>()
					: new ArrayList<EERelativeTP>(Arrays.asList(EERelativeTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public void addHistory(EERelativeTP pEERelativeTP0, boolean pBoolean1) {
		throw new UnsupportedOperationException("EERelative.addHistory");
	}

	public void deleteEERelative() {
		throw new UnsupportedOperationException("EERelative.deleteEERelative");
	}

	public EERelativeTP[] getActiveEERelativeTP() {
		requireLoaded();
		return mActiveEERelativeTP;
	}

	public EERelativeTP[] getActiveEffectiveEERelativeHistory() {
		requireLoaded();
		return mActiveEffectiveEERelativeHistory;
	}

	public EERelativeTP[] getEERelativeTPs() {
		requireLoaded();
		return getHistory().getAll().toArray(new EERelativeTP[0]);
	}

	public EERelativeTP[] getEffectivEERelativeTP(Date pDate0) {
		throw new UnsupportedOperationException("EERelative.getEffectivEERelativeTP");
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EERelativeTP[] getObjectFromObjectId(Date pDate0, Date pDate1) {
		throw new UnsupportedOperationException("EERelative.getObjectFromObjectId");
	}

	public EERelativeTP[] getSpecialHistory() {
		requireLoaded();
		return mSpecialHistory;
	}

	public void setEmployee(Employee pEmployee0) {
		protocol("Employee", mEmployee, pEmployee0);
		mEmployee = pEmployee0;
	}

	@Override
	protected void load() {
		EERelativePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EERelativePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EERelativePersistencyManager.delete(this);
	}
}
