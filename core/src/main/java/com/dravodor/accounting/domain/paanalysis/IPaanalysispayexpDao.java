package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.persistency.paanalysispayexp.PaanalysispayexpContainer;

/** Data access to PAANALYSISPAYEXP_T (bean {@code paanalysispayexpDao}). */
public interface IPaanalysispayexpDao extends IPaAnalysisDao<PaanalysispayexpContainer> {
}
