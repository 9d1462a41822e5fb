package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to PERSACCBANKADDRESS_T (bean {@code persaccbankaddressDao}). */
public interface IPersaccbankaddressDao extends IDomainDao<PersaccbankaddressContainer> {
}
