package com.dravodor.personnel.persistency.average.averagevt;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IAveragevtDao {
	AveragevtContainer[] getRows(Order[] p0, Criterion p1);

	Object getInitializedInstance();

	Object insert(String p0, AveragevtContainer p1);

	Object update(String p0, AveragevtContainer p1);

	Object getRowByObjectID(Object p0);

	void delete(String p0, Object p1, Object p2);
}
