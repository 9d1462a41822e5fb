package com.dravodor.assetaccounting.persistency.indexseries;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of INDEXSERIES_T. */
public interface IIndexseriesDao extends IDomainDao<IndexseriesContainer> {
}
