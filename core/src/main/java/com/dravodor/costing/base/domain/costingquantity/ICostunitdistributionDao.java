package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COSTUNITDISTRIBUTION_T (bean {@code costunitdistributionDao}). */
public interface ICostunitdistributionDao extends IDomainDao<CostunitdistributionContainer> {
}
