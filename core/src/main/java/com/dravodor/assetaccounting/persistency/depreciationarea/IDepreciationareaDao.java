package com.dravodor.assetaccounting.persistency.depreciationarea;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of DEPRECIATIONAREA_T. */
public interface IDepreciationareaDao extends IDomainDao<DepreciationareaContainer> {
}
