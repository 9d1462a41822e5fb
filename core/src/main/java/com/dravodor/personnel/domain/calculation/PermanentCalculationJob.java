package com.dravodor.personnel.domain.calculation;

import com.branerix.igf.core.scheduler.JobInformation;
import com.branerix.igf.core.scheduler.SchedulerJob;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.Session;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.session.SessionManager;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.base.session.support.SessionFactory;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Map;

/**
 * Scheduler job that calculates one employee: parameters oidEmployee, effectiveFrom, validFrom
 * (local date-times) and classOfBasic (the class whose change triggered it). It runs the
 * calculation case in a session of its own, marks the employee's pending recalculations as done
 * and commits.
 */
public class PermanentCalculationJob implements SchedulerJob {

	private static final String EMPLOYEE_PACKAGE = "com.dravodor.personnel.domain.employee.";

	@Override
	public void execute(JobInformation job) throws Exception {
		final Map<String, String> parameter = job.getExecutionParameter();
		final SessionManager sessionManager = UtilitiesManager.getBean("sessionManager", SessionManager.class);
		final Session session = sessionManager.createSession(userOf(job), SessionFactory.SessionType.MASS);
		SessionContext.attach(session);
		try {
			final Employee employee = ((IEmployeePersistencyManager) UtilitiesManager
					.getBean("employeePersistencyManager", IEmployeePersistencyManager.class))
					.getEmployee(parameter.get("oidEmployee"));
			final String classOfBasic = parameter.get("classOfBasic");
			final Calculation calculation = new Calculation(toDate(parameter.get("effectiveFrom")),
					toDate(parameter.get("validFrom")),
					classOfBasic == null || !classOfBasic.startsWith(EMPLOYEE_PACKAGE));
			final CalculationCase calculationCase = new CalculationCase();
			calculationCase.init(calculation, employee, classOfBasic);
			if (!calculation.isCancellation()) {
				calculationCase.start();
			}
			for (EmployeeCalculate each : EmployeeCalculatePersistencyManager.query(null,
					Restrictions.conjunction(Restrictions.eq("oidemployee", employee.getObjectid()),
							Restrictions.isNull("oidcalculationcase"),
							Restrictions.eq("calculatenecessary", BooleanMapper.toString(true))),
					false)) {
				each.setCalculationCase(calculationCase);
			}
			session.getPersistencySession().flush();
		} finally {
			SessionContext.detach();
			sessionManager.destroySession(session);
		}
	}

	/** the user that queued the job: its name is "user_time_counter" */
	private static String userOf(JobInformation job) {
		String name = job.getName();
		int last = name.lastIndexOf('_');
		int previous = last > 0 ? name.lastIndexOf('_', last - 1) : -1;
		return previous > 0 ? name.substring(0, previous) : name;
	}

	private static Date toDate(String localDateTime) {
		return Date.from(LocalDateTime.parse(localDateTime).atZone(ZoneId.systemDefault()).toInstant());
	}
}
