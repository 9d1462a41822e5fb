package com.dravodor.personnel.domain.employee.master;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Loads and stores the master data periods of employees (bean {@code masterPersistencyManager}).
 */
public interface IMasterPersistencyManager {

	/** The persistency manager bean of the application context. */
	static IMasterPersistencyManager getInstance() {
		// Looked up on every call, unlike MasterPersistencyManager, which keeps its DAO in a
		// static field.
		return UtilitiesManager.getBean("masterPersistencyManager", IMasterPersistencyManager.class);
	}

	Master createMaster(Employee employee);

	Master[] getMasterHistory(Employee employee);

	long getRowCount(Employee employee);

	Master[] query(Order[] sort, Criterion filters, boolean readOnly);
}
