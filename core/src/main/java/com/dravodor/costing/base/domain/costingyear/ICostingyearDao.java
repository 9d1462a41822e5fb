package com.dravodor.costing.base.domain.costingyear;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COSTINGYEAR_T (bean {@code costingyearDao}). */
public interface ICostingyearDao extends IDomainDao<CostingyearContainer> {
}
