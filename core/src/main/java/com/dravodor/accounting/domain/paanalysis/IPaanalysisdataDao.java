package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.persistency.paanalysisdata.PaanalysisdataContainer;

/** Data access to PAANALYSISDATA_T (bean {@code paanalysisdataDao}). */
public interface IPaanalysisdataDao extends IPaAnalysisDao<PaanalysisdataContainer> {
}
