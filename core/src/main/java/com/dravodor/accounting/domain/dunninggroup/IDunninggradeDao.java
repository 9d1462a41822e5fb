package com.dravodor.accounting.domain.dunninggroup;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to DUNNINGGRADE_T (bean {@code dunninggradeDao}). */
public interface IDunninggradeDao extends IDomainDao<DunninggradeContainer> {
}
