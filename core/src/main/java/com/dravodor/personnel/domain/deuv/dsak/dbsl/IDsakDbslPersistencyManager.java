/*
 * Storage operations on DsakDbsl. query returns the objects that match a filter, in the given sort
 * order, and load, save and delete each work on one object.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbsl;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDsakDbslPersistencyManager {
	DsakDbsl[] query(Order[] sort, Criterion filter, boolean readOnly);
	void load(DsakDbsl o);
	void save(DsakDbsl o);
	void delete(DsakDbsl o);
}
