package com.dravodor.framework.domain.analysiscode;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to ANALYSISCODETABLE_T (bean {@code analysiscodetableDao}). */
public interface IAnalysiscodetableDao extends IDomainDao<AnalysiscodetableContainer> {
}
