/*
 * Lets domain code create, load, store, delete and find employees by id, company, personnel
 * number, plant or health fund. getInstance fetches the implementation from the application
 * context by bean name, so callers obtain it rather than construct it.
 */
package com.dravodor.personnel.domain.employee;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import java.util.Date;

/**
 * Loads, stores and finds employees (bean {@code employeePersistencyManager}).
 */
public interface IEmployeePersistencyManager {

	/** The persistency manager bean of the application context. */
	static IEmployeePersistencyManager getInstance() {
		return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}

	Employee createEmployee();

	Employee createEmployee(String objectid, int version);

	void load(Employee employee);

	void save(Employee employee);

	void delete(Employee employee);

	/**
	 * EmployeePersistencyManagerImpl keys the instance by class name and id through
	 * SessionContext.perUnitOfWork.
	 */
	Employee getEmployee(String objectid);

	/**
	 * That implementation trims the number and returns null for a non-numeric string or when
	 * nothing matches.
	 */
	Employee getEmployeeByKey(PCompany pCompany, String personnelnumber);

	boolean exitsPersonnelnumber(String oidPCompany, int personnelnumber);

	/** The lowest personnel number from startPersonnelNumber on that no employee of the company has. */
	int getNextNotUnsedPersonnelnumber(String oidPCompany, int startPersonnelNumber);

	Employee[] query(Order[] sort, Criterion filters, boolean readOnly);

	Employee[] getAllEE();

	Employee[] getAllEEPCompany(String oidPCompany);

	Employee[] getAllEEPlant(String oidPlant, Date effectiveTimePoint, Date validTimePoint);

	/**
	 * There, readOnly false makes each returned employee saveable.
	 */
	Employee[] getAllEEHealthFund(String oidHealthFund, Date effectiveTimePoint, Date validTimePoint, boolean readOnly);

	int getNumberOfJournalizedEE(String oidPCompany);

	String[] getOidEmployees(String oidPCompany);

	String[] getOidEmployees(String oidPCompany, ReportFirstFilterStruct firstFilter);
}
