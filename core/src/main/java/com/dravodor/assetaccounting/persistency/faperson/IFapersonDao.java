package com.dravodor.assetaccounting.persistency.faperson;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FAPERSON_T. */
public interface IFapersonDao extends IDomainDao<FapersonContainer> {
}
