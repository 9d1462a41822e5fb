package com.dravodor.accounting.domain.transactionpreset;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to TRANSACTIONPRESET_T (bean {@code transactionpresetDao}). */
public interface ITransactionpresetDao extends IDomainDao<TransactionpresetContainer> {
}
