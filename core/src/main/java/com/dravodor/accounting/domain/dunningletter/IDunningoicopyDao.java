package com.dravodor.accounting.domain.dunningletter;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to DUNNINGOICOPY_T (bean {@code dunningoicopyDao}). */
public interface IDunningoicopyDao extends IDomainDao<DunningoicopyContainer> {
}
