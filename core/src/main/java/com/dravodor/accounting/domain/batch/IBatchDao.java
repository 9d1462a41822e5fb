package com.dravodor.accounting.domain.batch;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of BATCH_T. */
public interface IBatchDao extends IDomainDao<BatchContainer> {
}
