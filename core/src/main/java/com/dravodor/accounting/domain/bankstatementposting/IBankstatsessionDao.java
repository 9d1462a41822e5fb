package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to BANKSTATSESSION_T (bean {@code bankstatsessionDao}). */
public interface IBankstatsessionDao extends IDomainDao<BankstatsessionContainer> {
}
