package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to DISTRIBUTIONKEY_T (bean {@code distributionkeyDao}). */
public interface IDistributionkeyDao extends IDomainDao<DistributionkeyContainer> {
}
