package com.dravodor.personnel.domain.employee.carriedforward.system.accidentinsurancefund;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public class EECarriedForwardSystemAIPersistencyManager {

	public static EECarriedForwardSystemAI[] query(Order[] pOrder0, Criterion pCriterion1) {
		throw new UnsupportedOperationException("EECarriedForwardSystemAIPersistencyManager.query");
	}
}
