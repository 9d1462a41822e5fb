package com.dravodor.assetaccounting.persistency.assetaccountingsetup;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of ASSETACCOUNTINGSETUP_T. */
public interface IAssetaccountingsetupDao extends IDomainDao<AssetaccountingsetupContainer> {
}
