package com.dravodor.assetaccounting.persistency.fixedassethistory;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FIXEDASSETHISTORY_T. */
public interface IFixedassethistoryDao extends IDomainDao<FixedassethistoryContainer> {
}
