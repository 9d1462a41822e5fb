/*
 * Storage operations for DsakDbgd blocks: filtered and sorted queries, and load, save and delete
 * of one block.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbgd;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDsakDbgdPersistencyManager {
	DsakDbgd[] query(Order[] sort, Criterion filter, boolean readOnly);
	void load(DsakDbgd o);
	void save(DsakDbgd o);
	void delete(DsakDbgd o);
}
