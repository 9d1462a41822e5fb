package com.dravodor.assetaccounting.persistency.specialreservetransaction;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of SPECIALRESERVETRANSACTION_T. */
public interface ISpecialreservetransactionDao extends IDomainDao<SpecialreservetransactionContainer> {
}
