package com.dravodor.accounting.servantimpl.batch;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of NLBATCH_T (read by the batch search with the criterion of {@link BatchQueryBuilder}). */
public interface INlbatchDao extends IDomainDao<NlbatchContainer> {
}
