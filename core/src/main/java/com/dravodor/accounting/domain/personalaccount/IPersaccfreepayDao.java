package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to PERSACCFREEPAY_T (bean {@code persaccfreepayDao}). */
public interface IPersaccfreepayDao extends IDomainDao<PersaccfreepayContainer> {
}
