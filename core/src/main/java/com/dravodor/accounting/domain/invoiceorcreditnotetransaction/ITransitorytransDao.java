package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of TRANSITORYTRANS_T. */
public interface ITransitorytransDao extends IDomainDao<TransitorytransContainer> {
}
