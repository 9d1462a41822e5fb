package com.dravodor.framework.domain.analysiscode;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to ANALYSISCODECATEGORY_T (bean {@code analysiscodecategoryDao}). */
public interface IAnalysiscodecategoryDao extends IDomainDao<AnalysiscodecategoryContainer> {
}
