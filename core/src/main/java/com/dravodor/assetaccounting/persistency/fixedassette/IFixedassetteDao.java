/*
 * Gives data access to the per-user asset copies and adds a delete that takes a user name and a
 * criterion.
 */
package com.dravodor.assetaccounting.persistency.fixedassette;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FIXEDASSETTE_T. */
public interface IFixedassetteDao extends IDomainDao<FixedassetteContainer> {

	int delete(String user, Criterion criterion);
}
