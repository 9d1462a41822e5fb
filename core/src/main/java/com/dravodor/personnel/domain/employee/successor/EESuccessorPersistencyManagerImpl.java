/*
 * Reads and deletes employee-to-successor link rows through a DAO bean that is looked up on every
 * call. Deletion works by criterion and is stamped with the session user. Queries turn each row
 * into an EESuccessor that holds both employees, resolved by id through the employee persistency
 * manager.
 */
package com.dravodor.personnel.domain.employee.successor;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eesuccessor.EesuccessorContainer;
import com.dravodor.personnel.persistency.employee.eesuccessor.IEesuccessorDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads and deletes predecessor/successor links (bean {@code eeSuccessorPersistencyManager}). */
public class EESuccessorPersistencyManagerImpl implements IEESuccessorPersistencyManager {

	/**
	 * No caching: the bean is fetched from UtilitiesManager on each delete and query.
	 */
	private IEesuccessorDao getDao() {
		return UtilitiesManager.getBean("eesuccessorDao", IEesuccessorDao.class);
	}

	@Override
	public void delete(Criterion filter) {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
	public EESuccessor[] query(Order[] sort, Criterion filter) {
		EesuccessorContainer[] rows;
		try {
			rows = getDao().getRows(sort, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		IEmployeePersistencyManager pm = IEmployeePersistencyManager.getInstance();
		EESuccessor[] result = new EESuccessor[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// The two employee lookups per row run outside the try, so their exceptions pass
			// through as thrown rather than as application exceptions.
			result[i] = new EESuccessor(pm.getEmployee(rows[i].oidemployee), pm.getEmployee(rows[i].oidsuccessor));
		}
		return result;
	}
}
