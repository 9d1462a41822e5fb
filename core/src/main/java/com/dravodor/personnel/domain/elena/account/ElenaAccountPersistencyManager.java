/*
 * Static access to ELENA account rows through the elenaaccountDao bean. It deletes all rows of one
 * employee in the name of the session user and counts the rows that match a filter. Runtime
 * failures are rethrown as application exceptions.
 */
package com.dravodor.personnel.domain.elena.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.elena.elenaaccount.IElenaaccountDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * The ELENA account rows of employees (ELENAACCOUNT_T).
 */
public class ElenaAccountPersistencyManager {

	private static IElenaaccountDao getDao() {
		return UtilitiesManager.getBean("elenaaccountDao", IElenaaccountDao.class);
	}

	/** Deletes all ELENA account rows of the employee. */
	public static void delete(String oidEmployee) {
		try {
			// The filter matches the oidemployee column exactly, so every row of that employee is
			// removed in one call.
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), Restrictions.eq("oidemployee", oidEmployee));
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** The number of rows matching the filter. */
	public static int getRowCount(Criterion criterion) {
		try {
			// The DAO's count is cast to int; a count above Integer.MAX_VALUE would not survive
			// the cast intact.
			return (int) getDao().getRowCount(criterion);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
