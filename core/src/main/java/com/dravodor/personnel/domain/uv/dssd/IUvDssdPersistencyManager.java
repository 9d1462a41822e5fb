/*
 * Operations for querying, checking, loading, saving and deleting UvDssd records; UvDssd reaches
 * its implementation through UvCreate.getUvDssdPM().
 */
package com.dravodor.personnel.domain.uv.dssd;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IUvDssdPersistencyManager {
	UvDssd[] query(Order[] order, Criterion filter, boolean readOnly);

	void load(UvDssd o);

	void save(UvDssd o);

	void delete(UvDssd o);

	boolean exist(Criterion criterion);
}
