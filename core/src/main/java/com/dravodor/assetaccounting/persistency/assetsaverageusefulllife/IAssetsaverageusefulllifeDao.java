package com.dravodor.assetaccounting.persistency.assetsaverageusefulllife;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of ASSETSAVERAGEUSEFULLLIFE_T. */
public interface IAssetsaverageusefulllifeDao extends IDomainDao<AssetsaverageusefulllifeContainer> {
}
