package com.dravodor.assetaccounting.persistency.fixedassetareahistory;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FIXEDASSETAREAHISTORY_T. */
public interface IFixedassetareahistoryDao extends IDomainDao<FixedassetareahistoryContainer> {
}
