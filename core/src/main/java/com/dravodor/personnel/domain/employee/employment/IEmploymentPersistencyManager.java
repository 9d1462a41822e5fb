package com.dravodor.personnel.domain.employee.employment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads and stores the employment periods of employees (bean {@code employmentPersistencyManager}).
 */
public interface IEmploymentPersistencyManager {

	/** The persistency manager bean of the application context. */
	static IEmploymentPersistencyManager getInstance() {
		// No instance is kept here; every call asks the application context for the bean.
		return UtilitiesManager.getBean("employmentPersistencyManager", IEmploymentPersistencyManager.class);
	}

	Employment createEmployment(Employee employee);

	/** A stored employment period known by id and version, for the employee, to be filled and saved. */
	Employment createEmployment(String objectid, int version, Employee employee);

	/** The stored employment period with the object id (loaded on first access). */
	Employment getEmployment(String objectid);

	Employment[] getEmploymentHistory(Employee employee);

	long getNumberOfEmployees(PCompany pCompany, Date validFrom, Date validUntil);

	long getRowCount(Employee employee);

	Employment[] query(Order[] sort, Criterion filters, boolean readOnly);

	Employment[] queryAll(Order[] sort, Criterion filters, boolean readOnly);
}
