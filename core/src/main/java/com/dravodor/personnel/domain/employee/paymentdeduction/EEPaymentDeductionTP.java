/*
 * One dated period of an EEPaymentDeduction holding an amount and an interval, tied to the
 * employee for its root domain key. Persistence is delegated to
 * EEPaymentDeductionTPPersistencyManager. The getters call requireLoaded, while the setters assign
 * directly.
 */
package com.dravodor.personnel.domain.employee.paymentdeduction;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.Interval;
import java.math.BigDecimal;

public class EEPaymentDeductionTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private BigDecimal mAmount;
	private EEPaymentDeduction mEEPaymentDeduction;
	private Interval mInterval;

	private Employee mEmployee;

	public EEPaymentDeductionTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEPaymentDeductionTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEPaymentDeductionTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Takes the employee from the parent, which calls requireLoaded on the parent.
	 */
	public EEPaymentDeductionTP(EEPaymentDeduction parent) {
		super(PRIORITY);
		mEEPaymentDeduction = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEPaymentDeductionTP createNew() {
		requireLoaded();
		// The copy is made with the employee constructor and never receives this object's id,
		// version or read-only flag; parent, interval and amount are the same references.
		EEPaymentDeductionTP copy = new EEPaymentDeductionTP(mEmployee);
		// The effective and valid dates come from the base class and are copied, so the new period
		// starts as an exact duplicate to be adjusted.
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAmount = mAmount;
		copy.mEEPaymentDeduction = mEEPaymentDeduction;
		copy.mInterval = mInterval;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the date check of the base class runs; amount and interval are not checked here.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// A period without an employee has no root domain key.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEPayment Deduction TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public BigDecimal getAmount() {
		requireLoaded();
		return mAmount;
	}

	public EEPaymentDeduction getEEPaymentDeduction() {
		requireLoaded();
		return mEEPaymentDeduction;
	}

	public Interval getInterval() {
		requireLoaded();
		return mInterval;
	}

	@Override
	protected void load() {
		EEPaymentDeductionTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEPaymentDeductionTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEPaymentDeductionTPPersistencyManager.delete(this);
	}

	public void setAmount(BigDecimal pAmount) {
		mAmount = pAmount;
	}

	public void setInterval(Interval pInterval) {
		mInterval = pInterval;
	}

	/**
	 * Only sets this side of the link; the parent's history is not updated.
	 */
	public void setEEPaymentDeduction(EEPaymentDeduction pEEPaymentDeduction) {
		mEEPaymentDeduction = pEEPaymentDeduction;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
