package com.dravodor.accounting.domain.refusalreason;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to REFUSALREASON_T (bean {@code refusalreasonDao}). */
public interface IRefusalreasonDao extends IDomainDao<RefusalreasonContainer> {
}
