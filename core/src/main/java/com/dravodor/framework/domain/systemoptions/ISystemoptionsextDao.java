package com.dravodor.framework.domain.systemoptions;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to SYSTEMOPTIONSEXT_T (bean {@code systemoptionsextDao}). */
public interface ISystemoptionsextDao extends IDomainDao<SystemoptionsextContainer> {
}
