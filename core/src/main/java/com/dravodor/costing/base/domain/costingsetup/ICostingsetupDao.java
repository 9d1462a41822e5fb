package com.dravodor.costing.base.domain.costingsetup;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COSTINGSETUP_T (bean {@code costingsetupDao}). */
public interface ICostingsetupDao extends IDomainDao<CostingsetupContainer> {
}
