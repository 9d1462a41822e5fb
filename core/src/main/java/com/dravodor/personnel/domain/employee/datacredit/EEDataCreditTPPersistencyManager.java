package com.dravodor.personnel.domain.employee.datacredit;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;

public class EEDataCreditTPPersistencyManager {

	public EEDataCreditTP[] queryAll(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEDataCreditTPPersistencyManager.queryAll");
	}

	public static EEDataCreditTP[] queryAll(Object pObject0, Criterion pCriterion1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEDataCreditTPPersistencyManager.queryAll");
	}
}
