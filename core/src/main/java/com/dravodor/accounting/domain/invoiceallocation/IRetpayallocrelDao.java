package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of RETPAYALLOCREL_T. */
public interface IRetpayallocrelDao extends IDomainDao<RetpayallocrelContainer> {
}
