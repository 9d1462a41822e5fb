package com.dravodor.accounting.domain.purchaseregister;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of PURCHASEWORKFLOW_T. */
public interface IPurchaseworkflowDao extends IDomainDao<PurchaseworkflowContainer> {
}
