package com.dravodor.costing.base.persistency.costingsplit;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of COSTINGSPLIT_T. */
public interface ICostingsplitDao extends IDomainDao<CostingsplitContainer> {
}
