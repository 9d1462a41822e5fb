package com.dravodor.assetaccounting.persistency.fixedassetarea;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FIXEDASSETAREA_T. */
public interface IFixedassetareaDao extends IDomainDao<FixedassetareaContainer> {
}
