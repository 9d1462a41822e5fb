package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of TAXACCOUNTS_T. */
public interface ITaxaccountsDao extends IDomainDao<TaxaccountsContainer> {
}
