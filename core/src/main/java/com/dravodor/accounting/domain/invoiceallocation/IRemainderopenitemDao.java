package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of REMAINDEROPENITEM_T. */
public interface IRemainderopenitemDao extends IDomainDao<RemainderopenitemContainer> {
}
