package com.dravodor.assetaccounting.persistency.faproject;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FAPROJECT_T. */
public interface IFaprojectDao extends IDomainDao<FaprojectContainer> {
}
