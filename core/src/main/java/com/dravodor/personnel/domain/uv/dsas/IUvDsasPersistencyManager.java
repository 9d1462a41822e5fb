/*
 * Storage contract used for DSAS records: filtered, ordered queries, load by identity, save,
 * delete and an existence test on a criterion.
 */
package com.dravodor.personnel.domain.uv.dsas;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IUvDsasPersistencyManager {
	UvDsas[] query(Order[] order, Criterion filter, boolean readOnly);

	void load(UvDsas o);

	void save(UvDsas o);

	void delete(UvDsas o);

	boolean exist(Criterion criterion);
}
