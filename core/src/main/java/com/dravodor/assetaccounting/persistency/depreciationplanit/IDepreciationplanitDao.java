package com.dravodor.assetaccounting.persistency.depreciationplanit;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of DEPRECIATIONPLANIT_T. */
public interface IDepreciationplanitDao extends IDomainDao<DepreciationplanitContainer> {
}
