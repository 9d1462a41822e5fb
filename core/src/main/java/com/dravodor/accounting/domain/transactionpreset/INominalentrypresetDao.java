package com.dravodor.accounting.domain.transactionpreset;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to NOMINALENTRYPRESET_T (bean {@code nominalentrypresetDao}). */
public interface INominalentrypresetDao extends IDomainDao<NominalentrypresetContainer> {
}
