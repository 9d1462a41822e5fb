package com.dravodor.accounting.domain.dunningletter;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to DUNNINGLETTER_T (bean {@code dunningletterDao}). */
public interface IDunningletterDao extends IDomainDao<DunningletterContainer> {
}
