package com.dravodor.personnel.domain.employee.work;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.typeofvalue.basictypes.Truncation;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;
import java.util.Date;

public class EEWork extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private Date mDuringMonthBeginChange;
	private Date mDuringMonthEndChange;
	private boolean mPartTimeWork;
	private BigDecimal mPercentageOfPartTimeWork;
	private ReasonChangeOfWorkingTimeEnum mReasonChangeOfWt;
	private String mRegionForCalendar;
	private Truncation mTruncationPartTimeWork;

	private Employee mEmployee;

	public EEWork(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEWork(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEWork(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEWork createNew() {
		requireLoaded();
		EEWork copy = new EEWork(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mDuringMonthBeginChange = mDuringMonthBeginChange;
		copy.mDuringMonthEndChange = mDuringMonthEndChange;
		copy.mPartTimeWork = mPartTimeWork;
		copy.mPercentageOfPartTimeWork = mPercentageOfPartTimeWork;
		copy.mReasonChangeOfWt = mReasonChangeOfWt;
		copy.mRegionForCalendar = mRegionForCalendar;
		copy.mTruncationPartTimeWork = mTruncationPartTimeWork;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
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

	public static String getControlOvertimeHour() {
		throw new UnsupportedOperationException("EEWork.getControlOvertimeHour");
	}

	public static WorkingTime getDifferingWorkingTime() {
		throw new UnsupportedOperationException("EEWork.getDifferingWorkingTime");
	}

	public Date getDuringMonthBeginChange() {
		requireLoaded();
		return mDuringMonthBeginChange;
	}

	public Date getDuringMonthEndChange() {
		requireLoaded();
		return mDuringMonthEndChange;
	}

	public static BigDecimal getMaxlLaborUtilizationRate() {
		throw new UnsupportedOperationException("EEWork.getMaxlLaborUtilizationRate");
	}

	public static BigDecimal getMinLaborUtilizationRate() {
		throw new UnsupportedOperationException("EEWork.getMinLaborUtilizationRate");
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

	public String getRegionForCalendar() {
		requireLoaded();
		return mRegionForCalendar;
	}

	public Truncation getTruncationPartTimeWork() {
		requireLoaded();
		return mTruncationPartTimeWork;
	}

	public static WorkingTime getWorkingTime() {
		throw new UnsupportedOperationException("EEWork.getWorkingTime");
	}
}
