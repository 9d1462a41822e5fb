/*
 * One dated period of an employee's fixed payment. It holds a cost center, a cost unit, two
 * factors, a percentage, a performance factor, a result and the months of payment, and takes its
 * effective and valid dates from the base class. Getters call requireLoaded first, while setters
 * assign directly, so FixedPaymentTPPersistencyManager can fill a fresh object without loading it.
 * load, saveImpl and deleteImpl hand the object to that manager.
 */
package com.dravodor.personnel.domain.employee.fixedpayment;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.Interval;
import java.math.BigDecimal;

public class FixedPaymentTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	/**
	 * Handed to the base class by every constructor of this class.
	 */
	private static final int PRIORITY = 40;

	private CostCenter mCostCenter;
	private CostUnit mCostUnit;
	private BigDecimal mFactor1;
	private BigDecimal mFactor2;
	/**
	 * When read through the manager's getHistory, this is the FixedPayment the history was asked
	 * for; otherwise it is a new FixedPayment built from the stored id.
	 */
	private FixedPayment mFixedPayment;
	/**
	 * Written to the row through Interval.toStored and read back through Interval.fromStored.
	 */
	private Interval mInterval;
	private BigDecimal mPercentage;
	private BigDecimal mPerformanceFactor;
	private BigDecimal mResult;

	/**
	 * Set directly by the employee and parent constructors; the id constructor leaves it null
	 * until load fills it.
	 */
	private Employee mEmployee;

	public FixedPaymentTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Only the id is set; the other fields come from the row once load runs.
	 */
	public FixedPaymentTP(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by the manager's query, which fills every field right after construction.
	 */
	protected FixedPaymentTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The parent's employee is read once here, so a later change of the parent's employee is not
	 * followed.
	 */
	public FixedPaymentTP(FixedPayment parent) {
		super(PRIORITY);
		mFixedPayment = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public FixedPaymentTP createNew() {
		requireLoaded();
		// The id, version, last user and timestamp are not copied. The references are shared, not
		// cloned; for the BigDecimal values this has no effect because they are immutable.
		FixedPaymentTP copy = new FixedPaymentTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mCostCenter = mCostCenter;
		copy.mCostUnit = mCostUnit;
		copy.mFactor1 = mFactor1;
		copy.mFactor2 = mFactor2;
		copy.mFixedPayment = mFixedPayment;
		copy.mInterval = mInterval;
		copy.mPercentage = mPercentage;
		copy.mPerformanceFactor = mPerformanceFactor;
		copy.mResult = mResult;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the date checks of the base class run; amounts and factors are not validated here.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Gives null when no employee is set.
		requireLoaded();
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Fixed Payment TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public CostCenter getCostCenter() {
		requireLoaded();
		return mCostCenter;
	}

	public CostUnit getCostUnit() {
		requireLoaded();
		return mCostUnit;
	}

	public BigDecimal getFactor1() {
		requireLoaded();
		return mFactor1;
	}

	public BigDecimal getFactor2() {
		requireLoaded();
		return mFactor2;
	}

	public FixedPayment getFixedPayment() {
		requireLoaded();
		return mFixedPayment;
	}

	public Interval getInterval() {
		requireLoaded();
		return mInterval;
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
		// The manager passes no employee or parent, so both are rebuilt from the stored ids.
		FixedPaymentTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		FixedPaymentTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		FixedPaymentTPPersistencyManager.delete(this);
	}

	/**
	 * The setters do no requireLoaded call and no validation.
	 */
	public void setInterval(Interval interval) {
		mInterval = interval;
	}

	public void setCostCenter(CostCenter pCostCenter) {
		mCostCenter = pCostCenter;
	}

	public void setCostUnit(CostUnit pCostUnit) {
		mCostUnit = pCostUnit;
	}

	public void setFactor1(BigDecimal pFactor1) {
		mFactor1 = pFactor1;
	}

	public void setFactor2(BigDecimal pFactor2) {
		mFactor2 = pFactor2;
	}

	public void setFixedPayment(FixedPayment pFixedPayment) {
		mFixedPayment = pFixedPayment;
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
