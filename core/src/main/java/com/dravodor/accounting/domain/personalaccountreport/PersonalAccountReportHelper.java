package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.openitem.OpenItemDataSelector;

/** Sets up the open item selection of the personal account reports from their preset. */
public final class PersonalAccountReportHelper {

	private PersonalAccountReportHelper() {
	}

	/** the preset's choice of balanced open items, history and bank account */
	public static void setDefaultFilter(OpenItemDataSelector selector, PersonalAccountReportPresetData preset) {
		selector.setWithBalancedOI(preset.getWithBalancedOI());
		selector.setOIHistoryType(preset.getPrintOIHistory());
		selector.setOIDBankAccount(preset.getBankAccount());
	}
}
