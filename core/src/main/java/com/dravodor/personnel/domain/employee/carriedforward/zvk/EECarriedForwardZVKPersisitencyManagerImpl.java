/*
 * Reads all carried-forward ZVK entries of an employee, oldest valid-from date first, and builds
 * one EECarriedForwardZVK per row. Failures of the DAO call are rethrown as application
 * exceptions, and an employee without rows gets an empty array.
 */
package com.dravodor.personnel.domain.employee.carriedforward.zvk;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.employee.eecfzvk.EecfzvkContainer;
import com.dravodor.personnel.persistency.employee.eecfzvk.IEecfzvkDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads the carried-forward ZVK entries (bean {@code eeCarriedForwardZVKPersisitencyManager}). */
public class EECarriedForwardZVKPersisitencyManagerImpl implements IEECarriedForwardZVKPersisitencyManager {

	/**
	 * Looked up again on every call rather than held in a field.
	 */
	private IEecfzvkDao getDao() {
		return UtilitiesManager.getBean("eecfzvkDao", IEecfzvkDao.class);
	}

	@Override
	public EECarriedForwardZVK[] getEECarriedForwardZVK(Employee employee) {
		EecfzvkContainer[] rows;
		try {
			rows = getDao().getRows(new Order[] { Order.asc("validfrom") },
					Restrictions.eq("oidemployee", employee.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EECarriedForwardZVK[] result = new EECarriedForwardZVK[rows.length];
		for (int i = 0; i < rows.length; i++) {
			EecfzvkContainer c = rows[i];
			// The row's columns are passed in the constructor's parameter order; shortened column
			// names such as lumpsumadditionalcontrib map to the full-length getters.
			result[i] = new EECarriedForwardZVK(c.validfrom, c.contributoryassessmenter, c.lumpsumadditionalcontrib,
					c.lumpsumassessmenter, c.sifreeadditionalcontrib, c.taxableadditionalcontriber,
					c.taxfreeadditionalcontriber, c.taxfreeassessmenter);
		}
		return result;
	}
}
