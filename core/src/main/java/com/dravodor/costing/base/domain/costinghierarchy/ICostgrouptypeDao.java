package com.dravodor.costing.base.domain.costinghierarchy;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COSTGROUPTYPE_T (bean {@code costgrouptypeDao}). */
public interface ICostgrouptypeDao extends IDomainDao<CostgrouptypeContainer> {
}
