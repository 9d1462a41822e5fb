package com.dravodor.accounting.persistency.persaccassorel;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to PERSACCASSOREL_T, the member accounts of the personal account associations (bean {@code persaccassorelDao}). */
public interface IPersaccassorelDao extends IDomainDao<PersaccassorelContainer> {
}
