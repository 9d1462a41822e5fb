/*
 * Deletes all of an employee's ZVE accounts in a single DAO call filtered on oidemployee, under
 * the session user's code.
 */
package com.dravodor.personnel.domain.zve.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.zve.IZveaccountDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** The ZVE accounts of employees (ZVEACCOUNT_T). */
public class ZveAccountPersistencyManager {

	/** deletes the ZVE accounts of the employee */
	public static void delete(String oidEmployee) {
		// No account is loaded first; only RuntimeExceptions are caught and mapped to application
		// exceptions.
		try {
			UtilitiesManager.getBean("zveaccountDao", IZveaccountDao.class)
					.delete(SessionContext.getInstance().getSession().getUserCode(), Restrictions.eq("oidemployee", oidEmployee));
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
