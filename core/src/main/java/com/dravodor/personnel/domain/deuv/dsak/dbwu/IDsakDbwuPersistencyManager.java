/*
 * Storage operations that DsakDbwuPersistencyManager implements for DsakDbwu: a filtered, sorted
 * query, plus load, save and delete of one object.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbwu;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDsakDbwuPersistencyManager {
	DsakDbwu[] query(Order[] sort, Criterion filter, boolean readOnly);
	void load(DsakDbwu o);
	void save(DsakDbwu o);
	void delete(DsakDbwu o);
}
