package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to PERSACCAGREEMENT_T (bean {@code persaccagreementDao}). */
public interface IPersaccagreementDao extends IDomainDao<PersaccagreementContainer> {
}
