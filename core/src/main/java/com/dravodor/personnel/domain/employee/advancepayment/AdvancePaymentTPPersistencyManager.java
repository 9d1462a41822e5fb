package com.dravodor.personnel.domain.employee.advancepayment;

import com.dravodor.base.persistency.criterion.Conjunction;

public class AdvancePaymentTPPersistencyManager {

	public static AdvancePaymentTP[] queryAll(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("AdvancePaymentTPPersistencyManager.queryAll");
	}
}
