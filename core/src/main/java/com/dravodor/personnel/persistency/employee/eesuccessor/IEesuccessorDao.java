package com.dravodor.personnel.persistency.employee.eesuccessor;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EESUCCESSOR_T (bean {@code eesuccessorDao}), served by the generic DAO.
 */
public interface IEesuccessorDao {

	/**
	 * Only reads and criterion deletes are exposed; no insert or update here.
	 */
	EesuccessorContainer[] getRows(Order[] order, Criterion criterion);

	int delete(String user, Criterion criterion);
}
