/*
 * Holds one dated period marking an employee's dismissal. It keeps only the employee; all dates
 * come from the superclass. Persistence goes through DismissalPersistencyManager. Getters call
 * requireLoaded first, while setEmployee assigns directly so the manager can fill a loaded object.
 */
package com.dravodor.personnel.domain.employee.elena.dismissal;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class Dismissal extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private Employee mEmployee;

	public Dismissal(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Refers to a stored row by id; the employee stays unset until load fills it.
	 */
	public Dismissal(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by DismissalPersistencyManager.query to create objects that are then filled from rows.
	 */
	protected Dismissal(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public Dismissal createNew() {
		requireLoaded();
		// The copy has no id and so counts as new; it shares the employee and Date objects with
		// this one.
		Dismissal copy = new Dismissal(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period dates are checked; a missing employee is not rejected.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// Returns null when no employee is set.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Dismissal";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	@Override
	protected void load() {
		DismissalPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DismissalPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DismissalPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
