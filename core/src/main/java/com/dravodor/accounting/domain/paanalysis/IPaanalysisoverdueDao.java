package com.dravodor.accounting.domain.paanalysis;

/** Data access to PAANALYSISOVERDUE_T (bean {@code paanalysisoverdueDao}). */
public interface IPaanalysisoverdueDao extends IPaAnalysisDao<PaanalysisoverdueContainer> {
}
