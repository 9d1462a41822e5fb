/*
 * One timed period of an employee loan: an instalment amount and its interval, with the effective
 * and valid date ranges of PersonnelTimedPersistenceObject. It points to its parent EELoan and to
 * the employee, whose domain key serves as its root domain key. Loading, saving and deleting go to
 * EELoanTPPersistencyManager.
 */
package com.dravodor.personnel.domain.employee.loan;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.Interval;
import java.math.BigDecimal;

public class EELoanTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private EELoan mEELoan;
	private BigDecimal mInstalment;
	private Interval mInterval;

	private Employee mEmployee;

	public EELoanTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EELoanTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EELoanTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Takes the employee from the parent, so a period built this way belongs to the same employee
	 * as its loan; parent.getEmployee calls requireLoaded on the parent first.
	 */
	public EELoanTP(EELoan parent) {
		super(PRIORITY);
		mEELoan = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EELoanTP createNew() {
		requireLoaded();
		// The copy gets the dates, loan, instalment and interval of this period but not its object
		// id, version, last user or timestamp; the EELoan, BigDecimal and Interval objects are
		// shared, not copied.
		EELoanTP copy = new EELoanTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mEELoan = mEELoan;
		copy.mInstalment = mInstalment;
		copy.mInterval = mInterval;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the date ranges are checked; instalment and interval are accepted as they are.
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
		return "EELoan TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EELoan getEELoan() {
		requireLoaded();
		return mEELoan;
	}

	public BigDecimal getInstalment() {
		requireLoaded();
		return mInstalment;
	}

	public Interval getInterval() {
		requireLoaded();
		return mInterval;
	}

	@Override
	protected void load() {
		EELoanTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EELoanTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EELoanTPPersistencyManager.delete(this);
	}

	public void setEELoan(EELoan pEELoan) {
		mEELoan = pEELoan;
	}

	public void setInstalment(BigDecimal pInstalment) {
		mInstalment = pInstalment;
	}

	public void setInterval(Interval pInterval) {
		mInterval = pInterval;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
