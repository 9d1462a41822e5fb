/*
 * Declares the operations on RegionContainer rows: getting an initialized instance, insert, update
 * and delete under a user name, and reading by object id, by orders and criterion, or as a count.
 */
package com.dravodor.personnel.persistency.global.region;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to REGION_T (bean {@code regionDao}). */
public interface IRegionDao {

	RegionContainer getInitializedInstance();

	RegionContainer insert(String user, RegionContainer container);

	RegionContainer update(String user, RegionContainer container);

	void delete(String user, String objectid, int version);

	RegionContainer getRowByObjectID(String objectid);

	RegionContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
