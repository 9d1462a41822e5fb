/*
 * Declares instance creation, insert, update, lookup by object id and Order/Criterion reads for
 * DeuvdbkvContainer, plus two deletes: versioned by object id returning void, or by Criterion
 * returning an int.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbkv;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdbkvDao {
	DeuvdbkvContainer getInitializedInstance();
	DeuvdbkvContainer insert(String user, DeuvdbkvContainer container);
	DeuvdbkvContainer update(String user, DeuvdbkvContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvdbkvContainer getRowByObjectID(String objectid);
	DeuvdbkvContainer[] getRows(Order[] order, Criterion criterion);
}
