package com.dravodor.accounting.persistency.nlitemcompanyset;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of NLITEMCOMPANYSET_T. */
public interface INlitemcompanysetDao extends IDomainDao<NlitemcompanysetContainer> {
}
