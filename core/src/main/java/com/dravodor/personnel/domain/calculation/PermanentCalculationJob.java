package com.dravodor.personnel.domain.calculation;

import com.branerix.igf.core.scheduler.JobInformation;
import com.branerix.igf.core.scheduler.SchedulerJob;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.base.exception.BusinessDomainException;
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
import java.util.TreeMap;
import java.math.BigDecimal;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;

/**
 * Scheduler job that calculates one employee: parameters oidEmployee, effectiveFrom, validFrom
 * (local date-times) and classOfBasic (the class whose change triggered it). It runs the
 * calculation case in a session of its own, marks the employee's pending recalculations as done
 * and commits.
 */
public class PermanentCalculationJob implements SchedulerJob {

	/**
	 * A classOfBasic that starts with this prefix, trailing dot included, names a class of the
	 * employee's own data. Any other class, or none, makes the calculation's third argument true.
	 */
	private static final String EMPLOYEE_PACKAGE = "com.dravodor.personnel.domain.employee.";

	@Override
	public void execute(JobInformation job) throws Exception {
		final Map<String, String> parameter = job.getExecutionParameter();
		final SessionManager sessionManager = UtilitiesManager.getBean("sessionManager", SessionManager.class);
		final Session session = sessionManager.createSession(userOf(job), SessionFactory.SessionType.MASS);
		// Attached so code run from calculate finds this session through SessionContext. The
		// finally block detaches and destroys it even when the calculation throws.
		SessionContext.attach(session);
		try {
			final Employee employee = UtilitiesManager
					.getBean("employeePersistencyManager", IEmployeePersistencyManager.class)
					.getEmployee(parameter.get("oidEmployee"));
			calculate(employee, toDate(parameter.get("effectiveFrom")), toDate(parameter.get("validFrom")),
					parameter.get("classOfBasic"));
			// Writes the result. When calculate throws, this line is skipped and nothing of the
			// calculation is flushed.
			session.getPersistencySession().flush();
		} finally {
			SessionContext.detach();
			sessionManager.destroySession(session);
		}
	}

	/**
	 * Calculates the employee in the current session: the calculation case of the month of
	 * effectiveFrom from validFrom on (init, and start unless init cancels it), then marks the
	 * employee's pending recalculations as done by this case. classOfBasic is the class whose
	 * change triggered the calculation; a class outside the employee package (or none) means the
	 * reason lies outside the employee's own data. The caller saves (flushes) the result.
	 *
	 * @return the results of the case's value positions, summed per value type key (empty when
	 *         the case was cancelled)
	 */
	public Map<Integer, BigDecimal> calculate(Employee employee, Date effectiveFrom, Date validFrom, String classOfBasic)
			throws BusinessDomainException {
		// The third argument is true when classOfBasic is null or lies outside the employee
		// package.
		final Calculation calculation = new Calculation(effectiveFrom, validFrom,
				classOfBasic == null || !classOfBasic.startsWith(EMPLOYEE_PACKAGE));
		final CalculationCase calculationCase = new CalculationCase();
		calculationCase.init(calculation, employee, classOfBasic);
		if (!calculation.isCancellation()) {
			calculationCase.start();
			// the month is valuated: what is still to be calculated starts after it (journalizing
			// the month is allowed once both days lie after it)
			employee.setValuateEffectiveFrom(DateHelper.tomorrow(DateHelper.getLastDayOfMonth(calculationCase.getEffectiveFrom())));
			employee.setValuateValidFrom(DateHelper.tomorrow(DateHelper.getLastDayOfMonth(calculationCase.getValidFrom())));
			employee.makeSaveable();
		}
		// Runs even when init cancelled the case. Every pending mark of the employee that has no
		// case yet and still needs calculation is tied to this case.
		for (EmployeeCalculate each : EmployeeCalculatePersistencyManager.query(null,
				Restrictions.conjunction(Restrictions.eq("oidemployee", employee.getObjectid()),
						Restrictions.isNull("oidcalculationcase"),
						Restrictions.eq("calculatenecessary", BooleanMapper.toString(true))),
				false)) {
			each.setCalculationCase(calculationCase);
		}
		// A TreeMap keeps the value type keys in ascending order. A position without a result
		// counts as zero, so its key is still present.
		final Map<Integer, BigDecimal> results = new TreeMap<>();
		if (calculationCase.getValuePositionHistory() != null) {
			for (ValuePosition vp : calculationCase.getValuePositionHistory().getAll()) {
				results.merge(vp.getValueType().getValueTypeKey(), vp.getResult() == null ? BigDecimal.ZERO : vp.getResult(), BigDecimal::add);
			}
		}
		return results;
	}

	/** the user that queued the job: its name is "user_time_counter" */
	private static String userOf(JobInformation job) {
		// The name is built by WriteCalculationJob as userId_millis_counter. For example,
		// "a_b_123_4" gives "a_b": only the last two parts are cut, so underscores inside the user
		// id survive.
		String name = job.getName();
		int last = name.lastIndexOf('_');
		int previous = last > 0 ? name.lastIndexOf('_', last - 1) : -1;
		// A name with fewer than two underscores is returned whole as the user.
		return previous > 0 ? name.substring(0, previous) : name;
	}

	private static Date toDate(String localDateTime) {
		// Reads the text LocalDateTime.toString writes and places it in the system default zone,
		// as WriteCalculationJob does when it writes it. A missing parameter makes parse throw.
		return Date.from(LocalDateTime.parse(localDateTime).atZone(ZoneId.systemDefault()).toInstant());
	}
}
