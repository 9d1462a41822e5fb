/*
 * Holds one dated period of an employee's education record: a begin date plus the owning employee,
 * with the period dates inherited from the superclass. Loading, saving and deleting go through
 * EducationPersistencyManager. Getters call requireLoaded first; setters assign directly, which is
 * how the persistency manager fills the fields from a row.
 */
package com.dravodor.personnel.domain.employee.education;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.util.Date;

public class Education extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private Date mDateOfBegin;

	private Employee mEmployee;

	public Education(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Refers to a stored row by id; employee and begin date stay unset until load fills them.
	 */
	public Education(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by EducationPersistencyManager.query, which fills each new object from one row.
	 */
	protected Education(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public Education createNew() {
		requireLoaded();
		// The copy gets no object id, so it counts as new; the employee and Date objects are
		// shared with this one, not cloned.
		Education copy = new Education(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mDateOfBegin = mDateOfBegin;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period dates are checked; a null begin date or employee passes.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// A period without an employee has no root key and yields null.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Education";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public Date getDateOfBegin() {
		requireLoaded();
		return mDateOfBegin;
	}

	@Override
	protected void load() {
		EducationPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EducationPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EducationPersistencyManager.delete(this);
	}

	public void setDateOfBegin(Date pDateOfBegin) {
		mDateOfBegin = pDateOfBegin;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
