/*
 * One period of an employee's working-time data: regular and differing working time, part-time
 * flag, percentage and truncation, minimum and maximum utilization rates, mid-month change dates,
 * overtime control, reason for the change and the region for the calendar. Each getter first calls
 * requireLoaded before returning its field, while the setters assign directly and are also what
 * EEWorkPersistencyManager uses to fill an object from its row. load, saveImpl and deleteImpl hand
 * the object to EEWorkPersistencyManager. createNew starts a new period from this one's dates and
 * values.
 */
package com.dravodor.personnel.domain.employee.work;

import com.dravodor.personnel.domain.global.region.Region;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.typeofvalue.basictypes.Truncation;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;
import java.util.Date;

public class EEWork extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	/**
	 * The same value is handed to the superclass by all three constructors.
	 */
	private static final int PRIORITY = 40;

	private ControlOvertimeHourEnum mControlOvertimeHour;
	private WorkingTime mDifferingWorkingTime;
	private Date mDuringMonthBeginChange;
	private Date mDuringMonthEndChange;
	private BigDecimal mMaxlLaborUtilizationRate;
	private BigDecimal mMinLaborUtilizationRate;
	private boolean mPartTimeWork;
	private BigDecimal mPercentageOfPartTimeWork;
	private ReasonChangeOfWorkingTimeEnum mReasonChangeOfWt;
	private Region mRegionForCalendar;
	private Truncation mTruncationPartTimeWork;
	private WorkingTime mWorkingTime;

	/**
	 * Owner of the period; getRootDomainKey answers with its domain key, and with null when no
	 * employee is set.
	 */
	private Employee mEmployee;

	public EEWork(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * For a stored row known by its id; no employee is set here, so loading fills it from the
	 * row's employee id.
	 */
	public EEWork(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by EEWorkPersistencyManager.query, once per row, with the caller's readOnly flag.
	 */
	protected EEWork(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEWork createNew() {
		// requireLoaded runs first because the fields below are read directly, not through the
		// getters.
		requireLoaded();
		// Only references are assigned, so the copy shares the WorkingTime, Region, Truncation and
		// BigDecimal values with this period; object id, version, last user and timestamp are not
		// copied.
		EEWork copy = new EEWork(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mControlOvertimeHour = mControlOvertimeHour;
		copy.mDifferingWorkingTime = mDifferingWorkingTime;
		copy.mDuringMonthBeginChange = mDuringMonthBeginChange;
		copy.mDuringMonthEndChange = mDuringMonthEndChange;
		copy.mMaxlLaborUtilizationRate = mMaxlLaborUtilizationRate;
		copy.mMinLaborUtilizationRate = mMinLaborUtilizationRate;
		copy.mPartTimeWork = mPartTimeWork;
		copy.mPercentageOfPartTimeWork = mPercentageOfPartTimeWork;
		copy.mReasonChangeOfWt = mReasonChangeOfWt;
		copy.mRegionForCalendar = mRegionForCalendar;
		copy.mTruncationPartTimeWork = mTruncationPartTimeWork;
		copy.mWorkingTime = mWorkingTime;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period dates are checked; none of the working-time values are.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEWork";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public ControlOvertimeHourEnum getControlOvertimeHour() {
		requireLoaded();
		return mControlOvertimeHour;
	}

	public WorkingTime getDifferingWorkingTime() {
		requireLoaded();
		return mDifferingWorkingTime;
	}

	public Date getDuringMonthBeginChange() {
		requireLoaded();
		return mDuringMonthBeginChange;
	}

	public Date getDuringMonthEndChange() {
		requireLoaded();
		return mDuringMonthEndChange;
	}

	public BigDecimal getMaxlLaborUtilizationRate() {
		requireLoaded();
		return mMaxlLaborUtilizationRate;
	}

	public BigDecimal getMinLaborUtilizationRate() {
		requireLoaded();
		return mMinLaborUtilizationRate;
	}

	public boolean getPartTimeWork() {
		requireLoaded();
		return mPartTimeWork;
	}

	public BigDecimal getPercentageOfPartTimeWork() {
		requireLoaded();
		return mPercentageOfPartTimeWork;
	}

	public ReasonChangeOfWorkingTimeEnum getReasonChangeOfWt() {
		requireLoaded();
		return mReasonChangeOfWt;
	}

	public Region getRegionForCalendar() {
		requireLoaded();
		return mRegionForCalendar;
	}

	public Truncation getTruncationPartTimeWork() {
		requireLoaded();
		return mTruncationPartTimeWork;
	}

	public WorkingTime getWorkingTime() {
		requireLoaded();
		return mWorkingTime;
	}

	@Override
	protected void load() {
		// A missing row ends in a data-not-found exception from the manager.
		EEWorkPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		// The manager inserts or updates depending on isNew and writes the stored id and version
		// back into this object.
		EEWorkPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEWorkPersistencyManager.delete(this);
	}

	public void setControlOvertimeHour(ControlOvertimeHourEnum pControlOvertimeHour) {
		mControlOvertimeHour = pControlOvertimeHour;
	}

	public void setDuringMonthBeginChange(Date pDuringMonthBeginChange) {
		mDuringMonthBeginChange = pDuringMonthBeginChange;
	}

	public void setDuringMonthEndChange(Date pDuringMonthEndChange) {
		mDuringMonthEndChange = pDuringMonthEndChange;
	}

	public void setMaxlLaborUtilizationRate(BigDecimal pMaxlLaborUtilizationRate) {
		mMaxlLaborUtilizationRate = pMaxlLaborUtilizationRate;
	}

	public void setMinLaborUtilizationRate(BigDecimal pMinLaborUtilizationRate) {
		mMinLaborUtilizationRate = pMinLaborUtilizationRate;
	}

	/**
	 * Stored as "T" for true and "F" for false.
	 */
	public void setPartTimeWork(boolean pPartTimeWork) {
		mPartTimeWork = pPartTimeWork;
	}

	public void setPercentageOfPartTimeWork(BigDecimal pPercentageOfPartTimeWork) {
		mPercentageOfPartTimeWork = pPercentageOfPartTimeWork;
	}

	public void setReasonChangeOfWt(ReasonChangeOfWorkingTimeEnum pReasonChangeOfWt) {
		mReasonChangeOfWt = pReasonChangeOfWt;
	}

	public void setRegionForCalendar(Region pRegionForCalendar) {
		mRegionForCalendar = pRegionForCalendar;
	}

	/**
	 * fillEEWork calls this with the employee given to query or, if none, the one looked up from
	 * the row.
	 */
	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}

	public void setWorkingTime(WorkingTime pWorkingTime) {
		mWorkingTime = pWorkingTime;
	}

	public void setDifferingWorkingTime(WorkingTime pDifferingWorkingTime) {
		mDifferingWorkingTime = pDifferingWorkingTime;
	}

	/**
	 * A null truncation is stored as the pair 0 and 0, which reads back as a Truncation built from
	 * those values, not as null.
	 */
	public void setTruncationPartTimeWork(Truncation pTruncationPartTimeWork) {
		mTruncationPartTimeWork = pTruncationPartTimeWork;
	}
}
