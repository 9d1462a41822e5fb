package com.dravodor.assetaccounting.persistency.specialreserve;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of SPECIALRESERVE_T. */
public interface ISpecialreserveDao extends IDomainDao<SpecialreserveContainer> {
}
