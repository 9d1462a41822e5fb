package com.dravodor.personnel.framework;

import com.dravodor.base.service.LazyExecutorHolder;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.personnel.domain.calculation.EmployeeCalculate;
import com.dravodor.personnel.domain.calculation.WriteCalculationJob;
import com.dravodor.personnel.domain.employee.Employee;

import java.util.Date;

/**
 * Triggers the recalculation (valuation) of employees after a change of their data from a given
 * day on. Spring bean "valuationManager".
 */
public interface IValuationManager
{
  /**
   * Looks the Spring bean up on every call, so it needs a running application context.
   */
  static IValuationManager getInstance()
  {
    return UtilitiesManager.getBean("valuationManager", IValuationManager.class);
  }

  /** marks the employee for recalculation from the given days on */
  void valuate(AuthorizationToken token, Employee employee, Date effectiveFrom, Date validFrom, String calledFrom)
      throws BusinessDomainException;

  /** marks the employees for recalculation and hands back the job that recalculates them */
  WriteCalculationJob valuate(AuthorizationToken token, Employee[] employees, Date validFrom, String calledFrom,
      Date schedulerTime) throws BusinessDomainException;

  /**
   * marks the employees for recalculation, saves the marks with the service's pending changes and
   * queues their recalculation in the lazy executor
   */
  void valuate(AuthorizationToken token, Employee[] employees, Date validFrom, String calledFrom,
      LazyExecutorHolder lazyExecutor) throws BusinessDomainException;

  /** the recalculation mark of the employee from validFrom on (not yet saved) */
  EmployeeCalculate createEmplCalculates(Employee employee, Date validFrom, String calledFrom);
}
