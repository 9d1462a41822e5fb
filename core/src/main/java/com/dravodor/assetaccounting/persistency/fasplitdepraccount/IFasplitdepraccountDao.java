package com.dravodor.assetaccounting.persistency.fasplitdepraccount;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FASPLITDEPRACCOUNT_T. */
public interface IFasplitdepraccountDao extends IDomainDao<FasplitdepraccountContainer> {
}
