package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of DPREQOPENITEM_T. */
public interface IDpreqopenitemDao extends IDomainDao<DpreqopenitemContainer> {
}
