package com.dravodor.framework.domain.analysiscode;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to ANALYSISCODEENTRY_T (bean {@code analysiscodeentryDao}). */
public interface IAnalysiscodeentryDao extends IDomainDao<AnalysiscodeentryContainer> {
}
