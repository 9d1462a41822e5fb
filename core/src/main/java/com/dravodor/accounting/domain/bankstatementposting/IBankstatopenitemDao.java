package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to BANKSTATOPENITEM_T (bean {@code bankstatopenitemDao}). */
public interface IBankstatopenitemDao extends IDomainDao<BankstatopenitemContainer> {
}
