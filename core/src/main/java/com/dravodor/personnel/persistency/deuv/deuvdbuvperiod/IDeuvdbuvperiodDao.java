/*
 * Declares instance creation, insert, update, lookup by object id and array read for
 * DeuvdbuvperiodContainer; delete is overloaded, by object id plus int version returning void, or
 * by Criterion returning an int.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbuvperiod;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdbuvperiodDao {
	DeuvdbuvperiodContainer getInitializedInstance();
	DeuvdbuvperiodContainer insert(String user, DeuvdbuvperiodContainer container);
	DeuvdbuvperiodContainer update(String user, DeuvdbuvperiodContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvdbuvperiodContainer getRowByObjectID(String objectid);
	DeuvdbuvperiodContainer[] getRows(Order[] order, Criterion criterion);
}
