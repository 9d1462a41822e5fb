/*
 * Adds to the IDomainDao operations for OpenitemallocContainer a single updateAttributes that
 * picks rows by Criterion.
 */
package com.dravodor.accounting.persistency.openitemalloc;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of OPENITEMALLOC_T. */
public interface IOpenitemallocDao extends IDomainDao<OpenitemallocContainer> {

	int updateAttributes(OpenitemallocContainer container, String[] attributes, Criterion criterion);
}
