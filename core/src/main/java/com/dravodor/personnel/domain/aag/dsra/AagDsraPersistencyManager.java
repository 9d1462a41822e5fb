/*
 * Deletes every stored DSRA answer of one employee, matched on the oidemployee column, through the
 * DAO bean fetched by name on each call. The session user's code goes with the delete, and any
 * failure is rethrown as an application exception.
 */
package com.dravodor.personnel.domain.aag.dsra;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.aag.aagdsra.IAagdsraDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** The DSRA answers in AAGDSRA_T (bean aagDsraPersistencyManager). */
public class AagDsraPersistencyManager implements IAagDsraPersistencyManager {
	private static IAagdsraDao dao() {
		return UtilitiesManager.getBean("aagdsraDao", IAagdsraDao.class);
	}

	@Override
	public int delete(String oidEmployee) {
		try {
			return dao().delete(SessionContext.getInstance().getSession().getUserCode(),
					Restrictions.eq("oidemployee", oidEmployee));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
