package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COSTCENTREDISTRIBUTION_T (bean {@code costcentredistributionDao}). */
public interface ICostcentredistributionDao extends IDomainDao<CostcentredistributionContainer> {
}
