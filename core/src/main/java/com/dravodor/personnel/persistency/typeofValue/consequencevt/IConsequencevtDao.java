package com.dravodor.personnel.persistency.typeofValue.consequencevt;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IConsequencevtDao {
	ConsequencevtContainer[] getRows(Order[] p0, Criterion p1);

	ConsequencevtContainer getInitializedInstance();

	Object insert(String p0, ConsequencevtContainer p1);

	Object update(String p0, ConsequencevtContainer p1);

	Object getRowByObjectID(Object p0);

	Object delete(String p0, Object p1, Object p2);
}
