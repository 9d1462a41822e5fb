package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to PERSACCREFERENCE_T (bean {@code persaccreferenceDao}). */
public interface IPersaccreferenceDao extends IDomainDao<PersaccreferenceContainer> {
}
