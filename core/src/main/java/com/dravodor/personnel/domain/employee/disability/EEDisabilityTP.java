/*
 * Holds one dated period of an EEDisability, tied to both that parent and its employee; it carries
 * only the inherited dates, checked by checkAttributes, and createNew copies them with both
 * references into a fresh object. Getters call requireLoaded, and load, saveImpl and deleteImpl go
 * through EEDisabilityTPPersistencyManager.
 */
package com.dravodor.personnel.domain.employee.disability;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class EEDisabilityTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private Employee mEmployee;
	private EEDisability mEEDisability;

	public EEDisabilityTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEDisabilityTP(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by the persistency manager's query before it fills the object from a row.
	 */
	protected EEDisabilityTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The employee is read from the parent once here; a later change of the parent's employee is
	 * not followed.
	 */
	public EEDisabilityTP(EEDisability parent) {
		super(PRIORITY);
		mEEDisability = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEDisabilityTP createNew() {
		requireLoaded();
		EEDisabilityTP copy = new EEDisabilityTP(mEmployee);
		// Set directly because the employee constructor leaves the parent null.
		copy.mEEDisability = mEEDisability;
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEDisability TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	@Override
	protected void load() {
		EEDisabilityTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEDisabilityTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEDisabilityTPPersistencyManager.delete(this);
	}

	public EEDisability getEEDisability() {
		requireLoaded();
		return mEEDisability;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}

	/**
	 * Stored as the row's parent reference; null stores none.
	 */
	public void setEEDisability(EEDisability pEEDisability) {
		mEEDisability = pEEDisability;
	}
}
