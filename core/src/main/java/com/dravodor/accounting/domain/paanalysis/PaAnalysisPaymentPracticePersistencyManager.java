package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.persistency.paanalysispaypra.PaanalysispaypraContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;

public class PaAnalysisPaymentPracticePersistencyManager {

	public static void deletePaymentPracticeForPersAcc(PersonalAccount arg0, FinancialPeriod arg1) {
		throw new UnsupportedOperationException("PaAnalysisPaymentPracticePersistencyManager.deletePaymentPracticeForPersAcc");
	}

	public static Object deletePaymentPracticeForPaAssoc(PersonalAccountAssociation arg0, FinancialPeriod arg1) {
		throw new UnsupportedOperationException("PaAnalysisPaymentPracticePersistencyManager.deletePaymentPracticeForPaAssoc");
	}

	public static PersistencyDataSet getDataSetForPersAcc(PersonalAccount arg0, FinancialPeriod arg1) {
		throw new UnsupportedOperationException("PaAnalysisPaymentPracticePersistencyManager.getDataSetForPersAcc");
	}

	public static void buildObjectFromContainer(PaanalysispaypraContainer arg0, boolean arg1) {
		throw new UnsupportedOperationException("PaAnalysisPaymentPracticePersistencyManager.buildObjectFromContainer");
	}
}
