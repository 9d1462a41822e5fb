package com.dravodor.personnel.domain.calculation;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.LazyExecutorHolder;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.IValuationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Bean "valuationManager": records the pending recalculation of employees whose data changed
 * (an {@link EmployeeCalculate} each) and, for mass changes, hands back the job that calculates
 * them.
 */
public class ValuationManager implements IValuationManager {

	/**
	 * Marks the employee for recalculation and saves the mark with the pending changes of the
	 * service (the servants write nothing more after this call).
	 */
	@Override
	public void valuate(AuthorizationToken token, Employee employee, Date effectiveFrom, Date validFrom, String calledFrom)
			throws BusinessDomainException {
		// The mark takes the current time as its scheduler time. effectiveFrom plays no part in
		// it.
		createEmplCalculates(employee, validFrom, calledFrom);
		// Flushed at once, so the mark is saved with the service's pending changes.
		SessionContext.getInstance().getPersistencySession().flush();
	}

	/**
	 * A null array gives a job with no employees. The marks created here are not kept; the job
	 * gets only the employee list.
	 */
	@Override
	public WriteCalculationJob valuate(AuthorizationToken token, Employee[] employees, Date validFrom, String calledFrom,
			Date schedulerTime) throws BusinessDomainException {
		List<Employee> list = employees == null ? new ArrayList<>() : Arrays.asList(employees);
		for (Employee each : list) {
			new EmployeeCalculate(each, validFrom, calledFrom, schedulerTime);
		}
		return new WriteCalculationJob(token, list, validFrom, calledFrom, schedulerTime);
	}

	@Override
	public EmployeeCalculate createEmplCalculates(Employee employee, Date validFrom, String calledFrom) {
		// The scheduler time is now, the moment of the call.
		return new EmployeeCalculate(employee, validFrom, calledFrom, new Date());
	}

	/**
	 * Marks the employees for recalculation, saves the marks with the pending changes of the
	 * service, and leaves the recalculation job to the lazy executor (run once the service has ended).
	 */
	@Override
	public void valuate(AuthorizationToken token, Employee[] employees, Date validFrom, String calledFrom,
			LazyExecutorHolder lazyExecutor) throws BusinessDomainException {
		// Passing the current time as scheduler time makes the queued jobs start right away.
		final WriteCalculationJob job = valuate(token, employees, validFrom, calledFrom, new Date());
		// The marks are flushed before any job is queued. The jobs look these marks up by
		// employee.
		SessionContext.getInstance().getPersistencySession().flush();
		if (lazyExecutor != null) {
			// Without a lazy executor, the jobs are queued at once, inside the running service.
			lazyExecutor.execute(job::runAsService);
		} else {
			job.runAsService();
		}
	}
}
