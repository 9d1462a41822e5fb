package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.absenttime.AbsentTimeTP;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYear;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYearPersistencyManager;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYearTP;
import com.dravodor.personnel.domain.employee.holidayyear.holidaydemand.EEHolidayDemand;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsHolidayBean;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Leave accounts of one employee for the statement of earnings: one bean per holiday demand of
 * the holiday years valid at the month, with the remainings filled up to the month.
 */
public class StatementOfEarningsHolidayMapper {

	/**
	 * Stays fixed for the mapper's life; each call to getHolidayBeans reads the data again.
	 */
	private final String mOidEmployee;
	private final Date mEffectiveDate;
	private final Date mValidDate;

	/**
	 * @param oidEmployee   the employee
	 * @param effectiveDate the time point of the run
	 * @param validDate     the month of the statement (any day in it)
	 */
	public StatementOfEarningsHolidayMapper(String oidEmployee, Date effectiveDate, Date validDate) {
		mOidEmployee = oidEmployee;
		mEffectiveDate = effectiveDate;
		mValidDate = validDate;
	}

	/** The lines in the order of the holiday years and their demands; none gives an empty list. */
	public Collection<StatementOfEarningsHolidayBean> getHolidayBeans() {
		List<StatementOfEarningsHolidayBean> beans = new ArrayList<StatementOfEarningsHolidayBean>();
		// An unknown employee gives an empty list, not an error.
		Employee employee = IEmployeePersistencyManager.getInstance().getEmployee(mOidEmployee);
		if (employee == null) {
			return beans;
		}
		for (EEHolidayYear year : EEHolidayYearPersistencyManager.getEEHolidayYears(employee)) {
			// The holiday year's period as known at the effective date and valid at the month.
			// Years without one, or without demands, add no lines.
			EEHolidayYearTP tp = year.getHistory().getItemOrNull(mEffectiveDate, mValidDate);
			if (tp == null || tp.getEEHolidayDemands() == null) {
				continue;
			}
			for (EEHolidayDemand demand : tp.getEEHolidayDemands()) {
				// Must run before the remaining getters below, so the bean carries the remainings
				// as of the month.
				demand.fillRemainings(mEffectiveDate, mValidDate);
				AbsentTime absentTime = demand.getAbsentTime();
				// A demand without an absence type still gives a line, with a null key and an
				// empty description.
				beans.add(new StatementOfEarningsHolidayBean(absentTime == null ? null : absentTime.getAbsentTimeKey(),
						description(absentTime), demand.getDemandCurrentYear(), demand.getDemandPreviousYear(),
						demand.getRemainingCurrentYear(), demand.getRemainingPreviousYear()));
			}
		}
		return beans;
	}

	/**
	 * Uses the short description of the absence type valid at the month. It falls back to the key
	 * when no period is valid there, and to "" without a type.
	 */
	private String description(AbsentTime absentTime) {
		if (absentTime == null) {
			return "";
		}
		AbsentTimeTP tp = absentTime.getAbsentTimeTP(mEffectiveDate, mValidDate);
		return tp == null ? absentTime.getAbsentTimeKey() : tp.getShortDescription();
	}
}
