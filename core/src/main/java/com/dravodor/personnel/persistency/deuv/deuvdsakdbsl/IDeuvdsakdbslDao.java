/*
 * Declares creation, insert, update, delete by object id and int version, object-id lookup and
 * array read for DeuvdsakdbslContainer, with no Criterion-based delete or count.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsakdbsl;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdsakdbslDao {
	DeuvdsakdbslContainer getInitializedInstance();
	DeuvdsakdbslContainer insert(String user, DeuvdsakdbslContainer container);
	DeuvdsakdbslContainer update(String user, DeuvdsakdbslContainer container);
	void delete(String user, String objectid, int version);
	DeuvdsakdbslContainer getRowByObjectID(String objectid);
	DeuvdsakdbslContainer[] getRows(Order[] order, Criterion criterion);
}
