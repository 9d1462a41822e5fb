/*
 * Storage operations for DsakDbdl blocks: querying by filter and sort order, and loading, saving
 * and deleting one block.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbdl;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDsakDbdlPersistencyManager {
	DsakDbdl[] query(Order[] sort, Criterion filter, boolean readOnly);
	void load(DsakDbdl dsakDbdl);
	void save(DsakDbdl dsakDbdl);
	void delete(DsakDbdl dsakDbdl);
}
