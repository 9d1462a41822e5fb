package com.dravodor.assetaccounting.persistency.fainsurance;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FAINSURANCE_T. */
public interface IFainsuranceDao extends IDomainDao<FainsuranceContainer> {
}
