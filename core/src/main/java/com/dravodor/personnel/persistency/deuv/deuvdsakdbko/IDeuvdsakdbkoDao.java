/*
 * Declares creation, insert, update, versioned delete, lookup by object id and Order/Criterion
 * read for DeuvdsakdbkoContainer; update declares no checked exception and no Criterion delete
 * exists.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsakdbko;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdsakdbkoDao {
	DeuvdsakdbkoContainer getInitializedInstance();
	DeuvdsakdbkoContainer insert(String user, DeuvdsakdbkoContainer container);
	DeuvdsakdbkoContainer update(String user, DeuvdsakdbkoContainer container);
	void delete(String user, String objectid, int version);
	DeuvdsakdbkoContainer getRowByObjectID(String objectid);
	DeuvdsakdbkoContainer[] getRows(Order[] order, Criterion criterion);
}
