/*
 * Captures the employees, dates and caller class at construction and, on runAsService, queues one
 * PermanentCalculationJob per employee with the calculation scheduler. Each job gets its
 * employee's object id and domain key, the caller class as classOfBasic, and two first-of-month
 * dates as ISO local date-time text, which PermanentCalculationJob parses back in the same system
 * default time zone.
 */
package com.dravodor.personnel.domain.calculation;

import com.branerix.igf.core.scheduler.ExecutionGroup;
import com.branerix.igf.core.scheduler.PreferredScheduler;
import com.branerix.igf.core.scheduler.SchedulerService;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recalculation of a set of employees from a valid-from day on, handed to the calculation
 * scheduler by {@link #runAsService()}: one {@link PermanentCalculationJob} per employee, starting
 * at the scheduler time (now when none is given).
 */
public class WriteCalculationJob {

	private final AuthorizationToken mToken;
	private final List<Employee> mEmployees;
	private final Date mValidFrom;
	private final String mCalledFrom;
	private final Date mSchedulerTime;

	public WriteCalculationJob(AuthorizationToken token, List<Employee> employees, Date validFrom, String calledFrom,
			Date schedulerTime) {
		mToken = token;
		// Copied, so later changes to the caller's list don't change which employees get queued; a
		// null list throws here.
		mEmployees = new ArrayList<>(employees);
		mValidFrom = validFrom;
		mCalledFrom = calledFrom;
		mSchedulerTime = schedulerTime;
	}

	public List<Employee> getEmployees() {
		return mEmployees;
	}

	public void runAsService() {
		final SchedulerService schedulerService = UtilitiesManager.getBean("schedulerService", SchedulerService.class);
		// All jobs share one start time, now when no scheduler time was given.
		final Date start = mSchedulerTime == null ? new Date() : mSchedulerTime;
		final LocalDateTime startTime = toLocal(start);
		// effectiveFrom comes from the start's month, validFrom from the month of the stored
		// valid-from day; both are cut to the first of their month.
		final String effectiveFrom = toLocal(DateHelper.getFirstDayOfMonth(start)).toString();
		final String validFrom = toLocal(DateHelper.getFirstDayOfMonth(mValidFrom)).toString();
		int i = 0;
		for (Employee each : mEmployees) {
			final Map<String, String> parameter = new HashMap<>();
			parameter.put("oidEmployee", each.getObjectid());
			parameter.put("effectiveFrom", effectiveFrom);
			parameter.put("validFrom", validFrom);
			parameter.put("classOfBasic", mCalledFrom);
			parameter.put("suppliedDomainKey", each.getDomainKey());
			// Job names follow user_millis_counter; the counter keeps names distinct when several
			// jobs fall in the same millisecond, and PermanentCalculationJob drops the last two
			// underscore parts to get the user back.
			schedulerService.addJob(PreferredScheduler.CALCULATION, ExecutionGroup.CALCULATION, startTime,
					mToken.getUserId() + "_" + System.currentTimeMillis() + "_" + (++i),
					String.valueOf(each.getSchedulerDescription()), PermanentCalculationJob.class, parameter);
		}
	}

	private static LocalDateTime toLocal(Date date) {
		return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
	}
}
