package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.accounting.persistency.paanalysispayexp.PaanalysispayexpContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;

public class PaAnalysisPaymentExpectationPersistencyManager {

	public static void deletePaymentExpactationForPersAcc(PersonalAccount arg0) {
		throw new UnsupportedOperationException("PaAnalysisPaymentExpectationPersistencyManager.deletePaymentExpactationForPersAcc");
	}

	public static void deletePaymentExpactationForPaAssociation(PersonalAccountAssociation arg0) {
		throw new UnsupportedOperationException("PaAnalysisPaymentExpectationPersistencyManager.deletePaymentExpactationForPaAssociation");
	}

	public static void getDataSetForPersAcc(PersonalAccount arg0) {
		throw new UnsupportedOperationException("PaAnalysisPaymentExpectationPersistencyManager.getDataSetForPersAcc");
	}

	public static PersistencyDataSet getDataSet(Junction arg0, Object arg1) {
		throw new UnsupportedOperationException("PaAnalysisPaymentExpectationPersistencyManager.getDataSet");
	}

	public static void buildObjectFromContainer(PaanalysispayexpContainer arg0, boolean arg1) {
		throw new UnsupportedOperationException("PaAnalysisPaymentExpectationPersistencyManager.buildObjectFromContainer");
	}

	public static Object deletePaymentExpactationForCompany(Object arg0) {
		throw new UnsupportedOperationException("PaAnalysisPaymentExpectationPersistencyManager.deletePaymentExpactationForCompany");
	}
}
