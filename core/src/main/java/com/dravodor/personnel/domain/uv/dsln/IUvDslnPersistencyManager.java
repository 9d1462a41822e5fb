/*
 * Storage contract used for DSLN records: filtered, ordered queries, load by identity, save,
 * delete and an existence test on a criterion.
 */
package com.dravodor.personnel.domain.uv.dsln;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IUvDslnPersistencyManager {
	UvDsln[] query(Order[] order, Criterion filter, boolean readOnly);

	void load(UvDsln o);

	void save(UvDsln o);

	void delete(UvDsln o);

	boolean exist(Criterion criterion);
}
