/*
 * Gives data access to the per-user asset area copies and adds a delete that takes a user name and
 * a criterion.
 */
package com.dravodor.assetaccounting.persistency.fixedassetareate;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FIXEDASSETAREATE_T. */
public interface IFixedassetareateDao extends IDomainDao<FixedassetareateContainer> {

	int delete(String user, Criterion criterion);
}
