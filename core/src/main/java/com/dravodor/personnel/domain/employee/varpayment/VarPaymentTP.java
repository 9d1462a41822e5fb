/*
 * Represents one dated period of a variable payment: cost center and unit, two factors, a
 * percentage, a performance factor and a result, tied to a parent VarPayment and an employee.
 * VarPaymentTPPersistencyManager fills these fields and both links from a row, and VarPayment's
 * cached history holds the periods. Only the result setter records its change through protocol;
 * the other setters just assign.
 */
package com.dravodor.personnel.domain.employee.varpayment;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;

public class VarPaymentTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	/**
	 * Passed to each superclass constructor; the parent VarPayment uses 30.
	 */
	private static final int PRIORITY = 40;

	private CostCenter mCostCenter;
	private CostUnit mCostUnit;
	private BigDecimal mFactor1;
	private BigDecimal mFactor2;
	private BigDecimal mPercentage;
	private BigDecimal mPerformanceFactor;
	private BigDecimal mResult;
	private VarPayment mVarPayment;

	private Employee mEmployee;

	public VarPaymentTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public VarPaymentTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected VarPaymentTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Takes the employee from the parent, whose getEmployee calls requireLoaded, so the parent
	 * must be loadable here.
	 */
	public VarPaymentTP(VarPayment parent) {
		super(PRIORITY);
		mVarPayment = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public VarPaymentTP createNew() {
		// References are copied, not cloned: the copy shares the cost center, cost unit,
		// BigDecimal values and parent VarPayment with this period.
		requireLoaded();
		VarPaymentTP copy = new VarPaymentTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mCostCenter = mCostCenter;
		copy.mCostUnit = mCostUnit;
		copy.mFactor1 = mFactor1;
		copy.mFactor2 = mFactor2;
		copy.mPercentage = mPercentage;
		copy.mPerformanceFactor = mPerformanceFactor;
		copy.mResult = mResult;
		copy.mVarPayment = mVarPayment;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period's dates are checked; amounts and cost assignment are not validated here.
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
		return "Var Payment TP";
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

	public VarPayment getVarPayment() {
		requireLoaded();
		return mVarPayment;
	}

	public void setResult(BigDecimal pBigDecimal0) {
		protocol("Result", mResult, pBigDecimal0);
		mResult = pBigDecimal0;
	}

	@Override
	protected void load() {
		VarPaymentTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		VarPaymentTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		VarPaymentTPPersistencyManager.delete(this);
	}

	/**
	 * These setters assign without protocol; the persistency manager calls them while filling an
	 * object from its row.
	 */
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

	public void setPercentage(BigDecimal pPercentage) {
		mPercentage = pPercentage;
	}

	public void setPerformanceFactor(BigDecimal pPerformanceFactor) {
		mPerformanceFactor = pPerformanceFactor;
	}

	public void setVarPayment(VarPayment pVarPayment) {
		mVarPayment = pVarPayment;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
