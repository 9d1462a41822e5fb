package com.dravodor.accounting.domain.dunninggroup;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to DUNNINGGROUP_T (bean {@code dunninggroupDao}). */
public interface IDunninggroupDao extends IDomainDao<DunninggroupContainer> {
}
