package com.dravodor.costing.base.domain.costunit;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COSTUNITBASE_T (bean {@code costunitbaseDao}). */
public interface ICostunitbaseDao extends IDomainDao<CostunitbaseContainer> {
}
