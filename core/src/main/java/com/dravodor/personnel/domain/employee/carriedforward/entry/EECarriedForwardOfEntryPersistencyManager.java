package com.dravodor.personnel.domain.employee.carriedforward.entry;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.employee.cfofentry.CfofentryContainer;
import com.dravodor.personnel.persistency.employee.cfofentry.ICfofentryDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads the carried-forward wage tax entries of an employee (table CFOFENTRY_T). */
public class EECarriedForwardOfEntryPersistencyManager {

	private static ICfofentryDao getDao() {
		return UtilitiesManager.getBean("cfofentryDao", ICfofentryDao.class);
	}

	/** All entries of the employee, ordered by the begin of the employment. */
	public static EECarriedForwardOfEntry[] getEECarriedForwardOfEntry(Employee employee) {
		CfofentryContainer[] rows;
		try {
			// The serial number breaks ties within one employment, so entries of the same
			// employment always come back in a fixed order.
			rows = getDao().getRows(new Order[] { Order.asc("employmentfrom"), Order.asc("serialnumber") },
					Restrictions.eq("oidemployee", employee.getObjectid()));
		} catch (Exception e) {
			// Throwing the mapped exception keeps rows definitely assigned below.
			throw ExceptionMapper.makeApplicationException(e);
		}
		EECarriedForwardOfEntry[] result = new EECarriedForwardOfEntry[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new EECarriedForwardOfEntry();
			result[i].fill(rows[i], employee);
		}
		return result;
	}

	/** The highest serial number of the entries matching the filter (normally one employee); 0 if none. */
	public static int getMaxSerialNumberOfEmployee(SimpleExpression filter) {
		CfofentryContainer[] rows;
		try {
			// All matching rows are read in descending order and only the first is used, e.g.
			// serials 1, 3, 2 give 3.
			rows = getDao().getRows(new Order[] { Order.desc("serialnumber") }, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return rows.length == 0 ? 0 : rows[0].serialnumber;
	}
}
