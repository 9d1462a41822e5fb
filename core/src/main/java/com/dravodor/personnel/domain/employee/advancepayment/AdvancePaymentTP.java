/*
 * Holds one dated period of an advance payment: its validity and effective dates, four BigDecimal
 * inputs, a stored result, the employee and the parent AdvancePayment.
 * AdvancePaymentTPPersistencyManager writes and reads these fields as one row, mapping the parent
 * and the employee to their object ids. createNew copies a period's dates and values into a new
 * object. checkAttributes checks only the dates, so the amounts may be null.
 */
package com.dravodor.personnel.domain.employee.advancepayment;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;

public class AdvancePaymentTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	/**
	 * Stored as its object id; when this period is loaded by its own id, the parent is rebuilt
	 * from that id alone.
	 */
	private AdvancePayment mAdvancePayment;
	private BigDecimal mFactor1;
	private BigDecimal mFactor2;
	private BigDecimal mPercentage;
	private BigDecimal mPerformanceFactor;
	/**
	 * Stored and copied as given; nothing here computes it from the factors or the percentage.
	 */
	private BigDecimal mResult;

	private Employee mEmployee;

	public AdvancePaymentTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public AdvancePaymentTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected AdvancePaymentTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The employee is read from the parent once, here; a later change to the parent's employee is
	 * not carried over.
	 */
	public AdvancePaymentTP(AdvancePayment parent) {
		super(PRIORITY);
		mAdvancePayment = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public AdvancePaymentTP createNew() {
		requireLoaded();
		// Only the fields listed below are copied; the copy's object id and version are those that
		// super(PRIORITY) gives a new object. Sharing the BigDecimal values is sound because they
		// are immutable.
		AdvancePaymentTP copy = new AdvancePaymentTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAdvancePayment = mAdvancePayment;
		copy.mFactor1 = mFactor1;
		copy.mFactor2 = mFactor2;
		copy.mPercentage = mPercentage;
		copy.mPerformanceFactor = mPerformanceFactor;
		copy.mResult = mResult;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// No range or null checks are made on the factors, percentage or result.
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
		// A fixed name that, unlike the getters, does not call requireLoaded.
		return "Advance Payment TP";
	}

	/**
	 * Every getter calls requireLoaded before returning its field.
	 */
	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public AdvancePayment getAdvancePayment() {
		requireLoaded();
		return mAdvancePayment;
	}

	public BigDecimal getFactor1() {
		requireLoaded();
		return mFactor1;
	}

	public BigDecimal getFactor2() {
		requireLoaded();
		return mFactor2;
	}

	public BigDecimal getPercentage() {
		requireLoaded();
		return mPercentage;
	}

	public BigDecimal getPerformanceFactor() {
		requireLoaded();
		return mPerformanceFactor;
	}

	public BigDecimal getResult() {
		requireLoaded();
		return mResult;
	}

	@Override
	protected void load() {
		AdvancePaymentTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		AdvancePaymentTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		AdvancePaymentTPPersistencyManager.delete(this);
	}

	/**
	 * The setters neither call requireLoaded nor check values; the persistency manager uses them
	 * to fill an object from its row.
	 */
	public void setAdvancePayment(AdvancePayment pAdvancePayment) {
		mAdvancePayment = pAdvancePayment;
	}

	public void setFactor1(BigDecimal pFactor1) {
		mFactor1 = pFactor1;
	}

	public void setFactor2(BigDecimal pFactor2) {
		mFactor2 = pFactor2;
	}

	public void setPercentage(BigDecimal pPercentage) {
		mPercentage = pPercentage;
	}

	public void setPerformanceFactor(BigDecimal pPerformanceFactor) {
		mPerformanceFactor = pPerformanceFactor;
	}

	public void setResult(BigDecimal pResult) {
		mResult = pResult;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
