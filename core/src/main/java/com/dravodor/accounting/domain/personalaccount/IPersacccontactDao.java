package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to PERSACCCONTACT_T (bean {@code persacccontactDao}). */
public interface IPersacccontactDao extends IDomainDao<PersacccontactContainer> {
}
