/*
 * Loads the SI distance rows of an employee through the cfofsidistanceDao bean, filtered by the
 * employee's object id and sorted by valid-from. Each row is wrapped in an
 * EECarriedForwardSIDistance. An empty row array gives an empty result, and any DAO exception is
 * rethrown through ExceptionMapper.
 */
package com.dravodor.personnel.domain.employee.carriedforward.system.sidistance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.employee.cfofsidistance.CfofsidistanceContainer;
import com.dravodor.personnel.persistency.employee.cfofsidistance.ICfofsidistanceDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads the carried-forward SI payments west/east (table CFOFSIDISTANCE_T). */
public class EECarriedForwardSIDistancePersistencyManager {

	private static ICfofsidistanceDao getDao() {
		return UtilitiesManager.getBean("cfofsidistanceDao", ICfofsidistanceDao.class);
	}

	/** All entries of the employee, ordered by valid-from date. */
	public static EECarriedForwardSIDistance[] getEECarriedForwardSIDistance(Employee employee) {
		CfofsidistanceContainer[] rows;
		try {
			// The employee must be non-null, since getObjectid is called before the query.
			rows = getDao().getRows(new Order[] { Order.asc("validfrom") }, Restrictions.eq("oidemployee", employee.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EECarriedForwardSIDistance[] result = new EECarriedForwardSIDistance[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// The whole row goes to the constructor, which picks the columns it keeps.
			result[i] = new EECarriedForwardSIDistance(rows[i]);
		}
		return result;
	}
}
