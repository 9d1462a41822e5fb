package com.dravodor.personnel.domain.employee.master;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Bean {@code masterPersistencyManager}: loads and stores the master data periods of employees, on top of the static MasterPersistencyManager.
 */
public class MasterPersistencyManagerImpl implements IMasterPersistencyManager {

	/** A new master period of the employee; it is saved on the next flush. */
	@Override
	public Master createMaster(Employee employee) {
		return new Master(employee);
	}

	@Override
	public Master[] getMasterHistory(Employee employee) {
		return MasterPersistencyManager.queryByEmployee(employee);
	}

	@Override
	public long getRowCount(Employee employee) {
		// Filters on the oidemployee column by the employee's object id; a null employee throws a
		// NullPointerException here, before any query runs.
		return MasterPersistencyManager.getRowCount(Restrictions.eq("oidemployee", employee.getObjectid()));
	}

	@Override
	public Master[] query(Order[] sort, Criterion filters, boolean readOnly) {
		return MasterPersistencyManager.query(sort, filters, readOnly);
	}
}
