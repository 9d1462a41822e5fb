/*
 * One dated period of an employee's scale payment, holding pay-scale, cost and upgrade values and
 * a link to its ScalePayment. Getters call requireLoaded first, and persistence goes through
 * ScalePaymentTPPersistencyManager. The static lookups query that manager for read-only results.
 * Only the upgrade-date and pay-scale-level setters report their changes through protocol; the
 * other setters assign directly.
 */
package com.dravodor.personnel.domain.employee.scalepayment;

import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.Interval;
import java.math.BigDecimal;
import java.util.Date;

public class ScalePaymentTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private CostCenter mCostCenter;
	private CostUnit mCostUnit;
	private Interval mInterval;
	private Date mLastUpgrading;
	private Date mNextUpgrading;
	private boolean mNoAutomaticIncrease;
	private PayScaleGroup mPayScaleGroup;
	private int mPayScaleLevel;
	private BigDecimal mPercentage;
	private BigDecimal mPerformanceFactor;
	private ScalePayment mScalePayment;

	private Employee mEmployee;

	public ScalePaymentTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public ScalePaymentTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected ScalePaymentTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The employee is taken from the parent at construction, so a later change of the parent's
	 * employee does not carry over; the parent's getEmployee may first load the parent.
	 */
	public ScalePaymentTP(ScalePayment parent) {
		super(PRIORITY);
		mScalePayment = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public ScalePaymentTP createNew() {
		// The copy is built with the employee constructor, so it has no object id of its own. It
		// shares every referenced object and Date instance with this period, so changing a shared
		// Date in place affects both.
		requireLoaded();
		ScalePaymentTP copy = new ScalePaymentTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mCostCenter = mCostCenter;
		copy.mCostUnit = mCostUnit;
		copy.mInterval = mInterval;
		copy.mLastUpgrading = mLastUpgrading;
		copy.mNextUpgrading = mNextUpgrading;
		copy.mNoAutomaticIncrease = mNoAutomaticIncrease;
		copy.mPayScaleGroup = mPayScaleGroup;
		copy.mPayScaleLevel = mPayScaleLevel;
		copy.mPercentage = mPercentage;
		copy.mPerformanceFactor = mPerformanceFactor;
		copy.mScalePayment = mScalePayment;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the base class's date checks run; no field of this class is validated here.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// A period without an employee has no root key and returns null.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Scale Payment TP";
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

	public Interval getInterval() {
		requireLoaded();
		return mInterval;
	}

	public Date getLastUpgrading() {
		requireLoaded();
		return mLastUpgrading;
	}

	public boolean getNoAutomaticIncrease() {
		requireLoaded();
		return mNoAutomaticIncrease;
	}

	public PayScaleGroup getPayScaleGroup() {
		requireLoaded();
		return mPayScaleGroup;
	}

	public int getPayScaleLevel() {
		requireLoaded();
		return mPayScaleLevel;
	}

	public BigDecimal getPercentage() {
		requireLoaded();
		return mPercentage;
	}

	public BigDecimal getPerformanceFactor() {
		requireLoaded();
		return mPerformanceFactor;
	}

	public ScalePayment getScalePayment() {
		requireLoaded();
		return mScalePayment;
	}

	/** The employee's scale-payment periods in effect at the first day and valid at the second. */
	public static ScalePaymentTP[] getScalePaymentTP(Employee pEmployee0, Date pDate1, Date pDate2) {
		// Bounds are inclusive: a period whose effective range starts or ends on pDate1 matches,
		// and the same test with pDate2 applies to the valid range. The results are read-only,
		// sorted by validfrom, and carry pEmployee0 as their employee; a null employee throws when
		// its id is read.
		return ScalePaymentTPPersistencyManager.query(new Order[] { Order.asc("validfrom") },
				Restrictions.conjunction(Restrictions.eq("oidemployee", pEmployee0.getObjectid()),
						Restrictions.le("effectivefrom", DateMapper.toString(pDate1)),
						Restrictions.ge("effectiveuntil", DateMapper.toString(pDate1)),
						Restrictions.le("validfrom", DateMapper.toString(pDate2)),
						Restrictions.ge("validuntil", DateMapper.toString(pDate2))),
				pEmployee0, null, true);
	}

	/** The period with the object id (null: none). */
	public static ScalePaymentTP getScalePaymentTP(String pString0) {
		// Read-only; an id with no matching row gives null, and only the first of several matches
		// is returned.
		ScalePaymentTP[] found = ScalePaymentTPPersistencyManager.query(null, Restrictions.eq("objectid", pString0), true);
		return found.length == 0 ? null : found[0];
	}

	public void setLastUpgrading(Date pDate0) {
		// protocol receives the field name with the old and new value, and it runs before the
		// assignment so it still sees the previous value.
		protocol("LastUpgrading", mLastUpgrading, pDate0);
		mLastUpgrading = pDate0;
	}

	public void setNextUpgrading(Date pDate0) {
		protocol("NextUpgrading", mNextUpgrading, pDate0);
		mNextUpgrading = pDate0;
	}

	public void setPayScaleLevel(int pInt0) {
		protocol("PayScaleLevel", mPayScaleLevel, pInt0);
		mPayScaleLevel = pInt0;
	}

	@Override
	protected void load() {
		ScalePaymentTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		ScalePaymentTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		ScalePaymentTPPersistencyManager.delete(this);
	}

	public Date getNextUpgrading() {
		requireLoaded();
		return mNextUpgrading;
	}

	/**
	 * Like the setters that follow, this one assigns without calling protocol, so the change is
	 * not reported.
	 */
	public void setCostCenter(CostCenter pCostCenter) {
		mCostCenter = pCostCenter;
	}

	public void setCostUnit(CostUnit pCostUnit) {
		mCostUnit = pCostUnit;
	}

	public void setNoAutomaticIncrease(boolean pNoAutomaticIncrease) {
		mNoAutomaticIncrease = pNoAutomaticIncrease;
	}

	public void setPayScaleGroup(PayScaleGroup pPayScaleGroup) {
		mPayScaleGroup = pPayScaleGroup;
	}

	public void setPercentage(BigDecimal pPercentage) {
		mPercentage = pPercentage;
	}

	public void setPerformanceFactor(BigDecimal pPerformanceFactor) {
		mPerformanceFactor = pPerformanceFactor;
	}

	public void setScalePayment(ScalePayment pScalePayment) {
		mScalePayment = pScalePayment;
	}

	/**
	 * Replaces only the employee: getRootDomainKey follows the new employee, but mScalePayment and
	 * that parent's own employee are left unchanged.
	 */
	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
