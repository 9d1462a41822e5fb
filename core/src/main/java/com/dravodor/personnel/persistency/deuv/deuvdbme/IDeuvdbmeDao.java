/*
 * Declares creation, insert, update, object-id lookup and array read for DeuvdbmeContainer, with
 * delete overloaded as object id plus int version returning nothing, or Criterion returning an
 * int.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbme;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdbmeDao {
	DeuvdbmeContainer getInitializedInstance();
	DeuvdbmeContainer insert(String user, DeuvdbmeContainer container);
	DeuvdbmeContainer update(String user, DeuvdbmeContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvdbmeContainer getRowByObjectID(String objectid);
	DeuvdbmeContainer[] getRows(Order[] order, Criterion criterion);
}
