package com.dravodor.assetaccounting.persistency.performanceunits;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of PERFORMANCEUNITS_T. */
public interface IPerformanceunitsDao extends IDomainDao<PerformanceunitsContainer> {
}
