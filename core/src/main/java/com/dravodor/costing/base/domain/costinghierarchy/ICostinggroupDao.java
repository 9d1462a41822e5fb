package com.dravodor.costing.base.domain.costinghierarchy;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COSTINGGROUP_T (bean {@code costinggroupDao}). */
public interface ICostinggroupDao extends IDomainDao<CostinggroupContainer> {
}
