package com.dravodor.accounting.domain.dunningletter;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to DUNNINGSESSION_T (bean {@code dunningsessionDao}). */
public interface IDunningsessionDao extends IDomainDao<DunningsessionContainer> {
}
