package com.dravodor.accounting.domain.nlaccountopenitemallocation;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of NLACCOUNTOIALLOC_T. */
public interface INlaccountoiallocDao extends IDomainDao<NlaccountoiallocContainer> {
}
