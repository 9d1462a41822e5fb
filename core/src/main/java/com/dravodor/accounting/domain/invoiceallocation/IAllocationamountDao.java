/*
 * Data access for allocation amount rows, plus updating chosen attributes on rows matching a
 * criterion.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of ALLOCATIONAMOUNT_T. */
public interface IAllocationamountDao extends IDomainDao<AllocationamountContainer> {

	int updateAttributes(AllocationamountContainer container, String[] attributes, Criterion criterion);
}
