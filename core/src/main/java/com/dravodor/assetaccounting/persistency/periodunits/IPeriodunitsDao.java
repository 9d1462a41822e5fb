package com.dravodor.assetaccounting.persistency.periodunits;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of PERIODUNITS_T. */
public interface IPeriodunitsDao extends IDomainDao<PeriodunitsContainer> {
}
