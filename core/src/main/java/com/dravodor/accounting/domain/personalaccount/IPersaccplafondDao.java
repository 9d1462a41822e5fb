package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to PERSACCPLAFOND_T (bean {@code persaccplafondDao}). */
public interface IPersaccplafondDao extends IDomainDao<PersaccplafondContainer> {
}
