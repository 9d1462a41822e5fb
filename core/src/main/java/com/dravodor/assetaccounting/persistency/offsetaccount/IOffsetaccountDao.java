package com.dravodor.assetaccounting.persistency.offsetaccount;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of OFFSETACCOUNT_T. */
public interface IOffsetaccountDao extends IDomainDao<OffsetaccountContainer> {
}
