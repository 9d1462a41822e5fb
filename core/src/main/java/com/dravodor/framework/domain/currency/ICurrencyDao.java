package com.dravodor.framework.domain.currency;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to CURRENCY_T (bean {@code currencyDao}). */
public interface ICurrencyDao extends IDomainDao<CurrencyContainer> {
}
