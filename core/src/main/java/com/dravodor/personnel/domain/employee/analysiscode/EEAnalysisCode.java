/*
 * Holds a dated period tied to an employee that carries only validity and effective dates, with no
 * further values. createNew copies those four dates into a new object for the same employee.
 * checkAttributes checks only the dates. Loading, saving and deleting go through
 * EEAnalysisCodePersistencyManager, which maps the employee to its object id and back.
 */
package com.dravodor.personnel.domain.employee.analysiscode;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class EEAnalysisCode extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private Employee mEmployee;

	/**
	 * A new period for the given employee.
	 */
	public EEAnalysisCode(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEAnalysisCode(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by EEAnalysisCodePersistencyManager.query to create objects with the caller's readOnly
	 * flag before filling them from a row.
	 */
	protected EEAnalysisCode(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEAnalysisCode createNew() {
		requireLoaded();
		EEAnalysisCode copy = new EEAnalysisCode(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		// The copy shares no identity fields with this period.
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// Null when no employee is set.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEAnalysis Code";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	@Override
	protected void load() {
		EEAnalysisCodePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEAnalysisCodePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEAnalysisCodePersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
