package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to PAOPTIONS_T (bean {@code paoptionsDao}). */
public interface IPaoptionsDao extends IDomainDao<PaoptionsContainer> {
}
