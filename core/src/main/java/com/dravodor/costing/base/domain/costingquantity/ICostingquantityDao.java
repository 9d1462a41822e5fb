package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COSTINGQUANTITY_T (bean {@code costingquantityDao}). */
public interface ICostingquantityDao extends IDomainDao<CostingquantityContainer> {
}
