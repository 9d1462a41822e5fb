package com.dravodor.assetaccounting.persistency.fixedassetadditionaltext;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FIXEDASSETADDITIONALTEXT_T. */
public interface IFixedassetadditionaltextDao extends IDomainDao<FixedassetadditionaltextContainer> {
}
