package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.accounting.persistency.paanalysisdata.PaanalysisdataContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;

public class PaAnalysisDataPersistencyManager {

	public static PersistencyDataSet getDataSet(Criterion arg0, Order[] arg1) {
		throw new UnsupportedOperationException("PaAnalysisDataPersistencyManager.getDataSet");
	}

	public static PaAnalysisData getAnalysisDataForPersAcc(PersonalAccount arg0, FinancialPeriod arg1) {
		throw new UnsupportedOperationException("PaAnalysisDataPersistencyManager.getAnalysisDataForPersAcc");
	}

	public static void deleteAnalysisDataForPersAcc(PersonalAccount arg0, FinancialPeriod arg1) {
		throw new UnsupportedOperationException("PaAnalysisDataPersistencyManager.deleteAnalysisDataForPersAcc");
	}

	public static boolean getExistsAnalysisDataForPaAssoc(PersonalAccountAssociation arg0, FinancialPeriod arg1) {
		throw new UnsupportedOperationException("PaAnalysisDataPersistencyManager.getExistsAnalysisDataForPaAssoc");
	}

	public static void deleteAnalysisDataForPaAssoc(PersonalAccountAssociation arg0, FinancialPeriod arg1) {
		throw new UnsupportedOperationException("PaAnalysisDataPersistencyManager.deleteAnalysisDataForPaAssoc");
	}

	public static PaAnalysisData buildObjectFromContainer(PaanalysisdataContainer arg0, boolean arg1) {
		throw new UnsupportedOperationException("PaAnalysisDataPersistencyManager.buildObjectFromContainer");
	}

	public static boolean getExistsAnalysisDataForCompany(Object arg0, FinancialPeriod arg1, boolean arg2) {
		throw new UnsupportedOperationException("PaAnalysisDataPersistencyManager.getExistsAnalysisDataForCompany");
	}

	public static Object deleteAnalysisDataForCompany(Object arg0, FinancialPeriod arg1, boolean arg2) {
		throw new UnsupportedOperationException("PaAnalysisDataPersistencyManager.deleteAnalysisDataForCompany");
	}
}
