package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

public class PaAnalysisOverduePersistencyManager {

	public static void deleteAnalysisDataForPersAcc(PersonalAccount arg0, FinancialPeriod arg1) {
		throw new UnsupportedOperationException("PaAnalysisOverduePersistencyManager.deleteAnalysisDataForPersAcc");
	}

	public static boolean getExistsAnalysisDataForPersAcc(PersonalAccount arg0, FinancialPeriod arg1) {
		throw new UnsupportedOperationException("PaAnalysisOverduePersistencyManager.getExistsAnalysisDataForPersAcc");
	}
}
