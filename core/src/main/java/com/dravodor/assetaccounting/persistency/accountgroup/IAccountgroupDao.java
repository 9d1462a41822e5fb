package com.dravodor.assetaccounting.persistency.accountgroup;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of ACCOUNTGROUP_T. */
public interface IAccountgroupDao extends IDomainDao<AccountgroupContainer> {
}
