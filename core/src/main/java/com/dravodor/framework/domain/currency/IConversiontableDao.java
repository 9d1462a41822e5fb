package com.dravodor.framework.domain.currency;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to CONVERSIONTABLE_T (bean {@code conversiontableDao}). */
public interface IConversiontableDao extends IDomainDao<ConversiontableContainer> {
}
