package com.dravodor.assetaccounting.persistency.falocation;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FALOCATION_T. */
public interface IFalocationDao extends IDomainDao<FalocationContainer> {
}
