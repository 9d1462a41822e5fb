/*
 * Declares access to EEDISABILITY_T rows. getRows, getRowCount, exists and the Criterion delete
 * all take the same Criterion type, so one Criterion object can be passed to a count and then to a
 * fetch.
 */
package com.dravodor.personnel.persistency.employee.eedisability;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEDISABILITY_T (bean {@code eedisabilityDao}), served by the generic DAO.
 */
public interface IEedisabilityDao {

	EedisabilityContainer getInitializedInstance();
	EedisabilityContainer insert(String user, EedisabilityContainer container);
	EedisabilityContainer update(String user, EedisabilityContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EedisabilityContainer getRowByObjectID(String objectid);
	EedisabilityContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
