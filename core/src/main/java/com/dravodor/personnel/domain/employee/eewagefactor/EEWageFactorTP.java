/*
 * Holds one dated period of an employee's wage factor: a dues amount, the parent EEWageFactor and
 * the employee, with period dates from the superclass. Persistence goes through
 * EEWageFactorTPPersistencyManager. The parent's getHistory builds these through
 * getHistory(parent) and passes itself and its employee in, so the rows do not resolve them again.
 */
package com.dravodor.personnel.domain.employee.eewagefactor;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;

public class EEWageFactorTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private BigDecimal mDues;
	private EEWageFactor mEEWageFactor;

	private Employee mEmployee;

	public EEWageFactorTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEWageFactorTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEWageFactorTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The parent must not be null. Its getEmployee calls requireLoaded, so a parent referenced
	 * only by id gets loaded here.
	 */
	public EEWageFactorTP(EEWageFactor parent) {
		super(PRIORITY);
		mEEWageFactor = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEWageFactorTP createNew() {
		requireLoaded();
		// The copy is new, since it has no id. It keeps the same parent, shares the Date objects
		// and the immutable BigDecimal, and takes the employee this period holds.
		EEWageFactorTP copy = new EEWageFactorTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mDues = mDues;
		copy.mEEWageFactor = mEEWageFactor;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period dates are checked; null dues or a null parent pass.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// Returns null when the period has no employee.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEWage Factor TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public BigDecimal getDues() {
		requireLoaded();
		return mDues;
	}

	public EEWageFactor getEEWageFactor() {
		requireLoaded();
		return mEEWageFactor;
	}

	@Override
	protected void load() {
		EEWageFactorTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEWageFactorTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEWageFactorTPPersistencyManager.delete(this);
	}

	public void setDues(BigDecimal pDues) {
		mDues = pDues;
	}

	public void setEEWageFactor(EEWageFactor pEEWageFactor) {
		mEEWageFactor = pEEWageFactor;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
