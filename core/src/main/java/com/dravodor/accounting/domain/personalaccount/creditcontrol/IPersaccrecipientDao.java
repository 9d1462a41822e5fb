package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to PERSACCRECIPIENT_T (bean {@code persaccrecipientDao}). */
public interface IPersaccrecipientDao extends IDomainDao<PersaccrecipientContainer> {
}
