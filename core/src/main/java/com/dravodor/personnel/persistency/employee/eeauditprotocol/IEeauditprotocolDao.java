package com.dravodor.personnel.persistency.employee.eeauditprotocol;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEAUDITPROTOCOL_T (bean {@code eeauditprotocolDao}), served by the generic DAO.
 */
public interface IEeauditprotocolDao {

	/**
	 * This interface offers no update and no delete by id. Entries are only added, read, or
	 * removed by criterion.
	 */
	EeauditprotocolContainer getInitializedInstance();

	EeauditprotocolContainer insert(String user, EeauditprotocolContainer container);

	EeauditprotocolContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Removal goes only through a criterion. The class comment says the company key and personnel
	 * number are held as text for that filter.
	 */
	int delete(String user, Criterion criterion);
}
