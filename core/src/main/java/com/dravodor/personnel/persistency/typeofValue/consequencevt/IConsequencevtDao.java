/*
 * Declares data access for ConsequencevtContainer rows: ordered, filtered reads, lookup by object
 * id, a fresh initialized instance, and insert, update and delete. Each write takes a user string.
 */
package com.dravodor.personnel.persistency.typeofValue.consequencevt;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IConsequencevtDao {
	ConsequencevtContainer[] getRows(Order[] order, Criterion criterion);

	ConsequencevtContainer getInitializedInstance();

	ConsequencevtContainer insert(String user, ConsequencevtContainer container);

	ConsequencevtContainer update(String user, ConsequencevtContainer container);

	ConsequencevtContainer getRowByObjectID(String objectid);

	void delete(String user, String objectid, int version);
}
