package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.persistency.persaccasso.PersaccassoContainer;
import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to PERSACCASSO_T for the personal account associations (bean {@code persaccassoRowDao}). */
public interface IPersaccassoRowDao extends IDomainDao<PersaccassoContainer> {
}
