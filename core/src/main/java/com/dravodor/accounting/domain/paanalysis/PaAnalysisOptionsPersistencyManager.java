package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;

/** Reads the payment analysis settings from PAOPTIONS_T. */
public class PaAnalysisOptionsPersistencyManager {

	static final DomainPersistencyManager<PaAnalysisOptions, PaoptionsContainer> PM =
			new DomainPersistencyManager<>("paoptionsDao", PaAnalysisOptions::new);

	/** the settings of the company, or null if it has none yet */
	public static PaAnalysisOptions getPaAnalysisOptions(String oidCompany) {
		// Takes the first row of the company with no order, so one row per company is expected.
		return PM.queryFirst(null, Restrictions.eq("oidcompany", oidCompany), new PaAnalysisOptions[0]);
	}
}
