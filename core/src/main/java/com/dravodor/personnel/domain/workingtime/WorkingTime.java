package com.dravodor.personnel.domain.workingtime;

import com.dravodor.personnel.domain.employee.Employee;
import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class WorkingTime extends PersonnelPersistenceObject<WorkingTimeTP> {
	public static WorkingTimeTP getWorkingTimeTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("WorkingTime.getWorkingTimeTP is not implemented");
	}

	public BigDecimal getConcreteTargetDays(Date p0, Date p1, Employee p2, Date p3, Date p4, boolean p5) {
		throw new UnsupportedOperationException("WorkingTime.getConcreteTargetDays is not implemented");
	}

	public BigDecimal getConcreteTargetHours(Date p0, Date p1, Employee p2, Date p3, Date p4, boolean p5) {
		throw new UnsupportedOperationException("WorkingTime.getConcreteTargetHours is not implemented");
	}

	public BigDecimal getConcreteTargetHours(Date p0, Date p1, Employee p2, Date p3, Date p4, boolean p5, BigDecimal p6, BigDecimal p7) {
		throw new UnsupportedOperationException("WorkingTime.getConcreteTargetHours is not implemented");
	}

	public BigDecimal getMonthlyConcreteTargetDays(int p0, int p1, Employee p2, Date p3, Date p4, boolean p5) {
		throw new UnsupportedOperationException("WorkingTime.getMonthlyConcreteTargetDays is not implemented");
	}

	public WorkingTime() {
		super(1);
	}

	protected WorkingTime(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<WorkingTimeTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<WorkingTimeTP>(new WorkingTimeTP[0]);
		}
		return mHistory;
	}
}
