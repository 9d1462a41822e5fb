package com.dravodor.costing.base.domain.costtypebase;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COSTTYPEBASE_T (bean {@code costtypebaseDao}). */
public interface ICosttypebaseDao extends IDomainDao<CosttypebaseContainer> {
}
