/*
 * Declares instance creation, insert, update, versioned delete by object id, lookup and
 * Order/Criterion read for DeuvdsakdbwuContainer; update declares no PutDataException and there is
 * no Criterion delete.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsakdbwu;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdsakdbwuDao {
	DeuvdsakdbwuContainer getInitializedInstance();
	DeuvdsakdbwuContainer insert(String user, DeuvdsakdbwuContainer container);
	DeuvdsakdbwuContainer update(String user, DeuvdsakdbwuContainer container);
	void delete(String user, String objectid, int version);
	DeuvdsakdbwuContainer getRowByObjectID(String objectid);
	DeuvdsakdbwuContainer[] getRows(Order[] order, Criterion criterion);
}
