package com.dravodor.accounting.domain.nlaccountopenitemallocation;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of NLACCALLOCAMOUNT_T. */
public interface INlaccallocamountDao extends IDomainDao<NlaccallocamountContainer> {
}
