package com.dravodor.framework.domain.currency;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to EXCHANGERATE_T (bean {@code exchangerateDao}). */
public interface IExchangerateDao extends IDomainDao<ExchangerateContainer> {
}
