/*
 * Loads the clause-of-March rows of an employee through the cfofsystemcomDao bean. The rows are
 * filtered by the employee's object id and sorted by year, then by valid-from. Each row is wrapped
 * in an EECarriedForwardSystemCOM that keeps only the row's lastcalcperiodfrom. Any DAO exception
 * is rethrown as the one ExceptionMapper builds.
 */
package com.dravodor.personnel.domain.employee.carriedforward.system.clauseofmarch;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.employee.cfofsystemcom.CfofsystemcomContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemcom.ICfofsystemcomDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads the carried-forward clause-of-March entries (table CFOFSYSTEMCOM_T). */
public class EECarriedForwardSystemCOMPersistencyManager {

	private static ICfofsystemcomDao getDao() {
		return UtilitiesManager.getBean("cfofsystemcomDao", ICfofsystemcomDao.class);
	}

	/** All entries of the employee, ordered by year and valid-from date. */
	public static EECarriedForwardSystemCOM[] getEECarriedForwardSystemCOM(Employee employee) {
		CfofsystemcomContainer[] rows;
		try {
			// The valid-from sort orders the entries within one year. The employee must be
			// non-null, since getObjectid is called before the query.
			rows = getDao().getRows(new Order[] { Order.asc("foryear"), Order.asc("validfrom") },
					Restrictions.eq("oidemployee", employee.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EECarriedForwardSystemCOM[] result = new EECarriedForwardSystemCOM[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Every other column of the row is dropped here; only the start of the last
			// calculation period reaches callers.
			result[i] = new EECarriedForwardSystemCOM(rows[i].lastcalcperiodfrom);
		}
		return result;
	}
}
