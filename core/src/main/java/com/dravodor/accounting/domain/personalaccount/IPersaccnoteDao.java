package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to PERSACCNOTE_T (bean {@code persaccnoteDao}). */
public interface IPersaccnoteDao extends IDomainDao<PersaccnoteContainer> {
}
