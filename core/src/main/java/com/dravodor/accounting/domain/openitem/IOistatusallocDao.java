package com.dravodor.accounting.domain.openitem;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of OISTATUSALLOC_T. */
public interface IOistatusallocDao extends IDomainDao<OistatusallocContainer> {
}
