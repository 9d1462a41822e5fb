package com.dravodor.assetaccounting.persistency.fixedasset;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FIXEDASSET_T. */
public interface IFixedassetDao extends IDomainDao<FixedassetContainer> {
}
