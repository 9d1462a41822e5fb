package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.persistency.paanalysispaypra.PaanalysispaypraContainer;

/** Data access to PAANALYSISPAYPRA_T (bean {@code paanalysispaypraDao}). */
public interface IPaanalysispaypraDao extends IPaAnalysisDao<PaanalysispaypraContainer> {
}
