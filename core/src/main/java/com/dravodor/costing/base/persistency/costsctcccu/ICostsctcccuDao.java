/*
 * Access contract for COSTSCTCCCU_T rows: create an initialised container, insert or update it
 * under a user name, or read one row by object id or many by criterion and order.
 */
package com.dravodor.costing.base.persistency.costsctcccu;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COSTSCTCCCU_T (bean {@code costsctcccuDao}). */
public interface ICostsctcccuDao {

	CostsctcccuContainer getInitializedInstance();

	CostsctcccuContainer insert(String user, CostsctcccuContainer container);

	CostsctcccuContainer update(String user, CostsctcccuContainer container);

	CostsctcccuContainer getRowByObjectID(String objectid);

	CostsctcccuContainer[] getRows(Order[] order, Criterion criterion);
}
