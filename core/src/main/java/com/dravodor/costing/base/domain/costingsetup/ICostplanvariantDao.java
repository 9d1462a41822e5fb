package com.dravodor.costing.base.domain.costingsetup;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COSTPLANVARIANT_T (bean {@code costplanvariantDao}). */
public interface ICostplanvariantDao extends IDomainDao<CostplanvariantContainer> {
}
