package com.dravodor.assetaccounting.persistency.fixedassetreportpreset;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FIXEDASSETREPORTPRESET_T. */
public interface IFixedassetreportpresetDao extends IDomainDao<FixedassetreportpresetContainer> {
}
