package com.dravodor.assetaccounting.persistency.fixedassettransaction;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FIXEDASSETTRANSACTION_T. */
public interface IFixedassettransactionDao extends IDomainDao<FixedassettransactionContainer> {
}
