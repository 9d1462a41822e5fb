package com.dravodor.assetaccounting.persistency.transferfixedass;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of TRANSFERFIXEDASS_T. */
public interface ITransferfixedassDao extends IDomainDao<TransferfixedassContainer> {
}
