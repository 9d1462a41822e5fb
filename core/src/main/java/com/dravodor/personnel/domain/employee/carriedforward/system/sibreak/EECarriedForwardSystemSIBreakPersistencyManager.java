package com.dravodor.personnel.domain.employee.carriedforward.system.sibreak;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.employee.cfofsystemsib.CfofsystemsibContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemsib.ICfofsystemsibDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads the carried-forward SI breaks (absences before the system start; table CFOFSYSTEMSIB_T). */
public class EECarriedForwardSystemSIBreakPersistencyManager {

	private static ICfofsystemsibDao getDao() {
		return UtilitiesManager.getBean("cfofsystemsibDao", ICfofsystemsibDao.class);
	}

	/** All breaks of the employee, ordered by valid-from date. */
	public static EECarriedForwardSystemSIBreak[] getEECarriedForwardSystemSIBreak(Employee employee) {
		return getEECarriedForwardSystemSIBreaks(Restrictions.eq("oidemployee", employee.getObjectid()),
				new Order[] { Order.asc("validfrom") }, true);
	}

	/** The breaks matching the filter in the given order; the entries are read-only values either way. */
	public static EECarriedForwardSystemSIBreak[] getEECarriedForwardSystemSIBreaks(SimpleExpression filter, Order[] sort, boolean readOnly) {
		CfofsystemsibContainer[] rows;
		try {
			// Sort and filter reach the DAO unchanged. The array keeps the DAO's order with one
			// entry per row, and is empty if nothing matches.
			rows = getDao().getRows(sort, filter);
		} catch (Exception e) {
			// DAO failures reach callers as application exceptions.
			throw ExceptionMapper.makeApplicationException(e);
		}
		EECarriedForwardSystemSIBreak[] result = new EECarriedForwardSystemSIBreak[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Only the absence type oid and the period are kept. The entry reads the absence type
			// itself later, when it is first asked for.
			result[i] = new EECarriedForwardSystemSIBreak(rows[i].oidabsenttime, rows[i].validfrom, rows[i].validuntil);
		}
		return result;
	}
}
