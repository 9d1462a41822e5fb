package com.dravodor.costing.base.domain.costcentrebase;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COSTCENTREBASE_T (bean {@code costcentrebaseDao}). */
public interface ICostcentrebaseDao extends IDomainDao<CostcentrebaseContainer> {
}
