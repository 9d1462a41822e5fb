package com.dravodor.framework.domain.systemoptions;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to SYSTEMOPTIONS_T (bean {@code systemoptionsDao}). */
public interface ISystemoptionsDao extends IDomainDao<SystemoptionsContainer> {
}
