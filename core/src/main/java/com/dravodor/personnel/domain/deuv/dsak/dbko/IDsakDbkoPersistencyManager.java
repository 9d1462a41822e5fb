/*
 * Storage operations for DsakDbko blocks: filtered and sorted queries, and load, save and delete
 * of one block.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbko;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDsakDbkoPersistencyManager {
	DsakDbko[] query(Order[] sort, Criterion filter, boolean readOnly);
	void load(DsakDbko o);
	void save(DsakDbko o);
	void delete(DsakDbko o);
}
