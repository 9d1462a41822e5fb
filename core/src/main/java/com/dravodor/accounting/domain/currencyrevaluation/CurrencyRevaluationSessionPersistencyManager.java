package com.dravodor.accounting.domain.currencyrevaluation;

import com.dravodor.accounting.domain.openitem.OpenItem;
import java.util.List;

public class CurrencyRevaluationSessionPersistencyManager {

	public static CurrencyRevaluationSession[] getSessionsByOpenItem(OpenItem openItem) {
		throw new UnsupportedOperationException("CurrencyRevaluationSessionPersistencyManager.getSessionsByOpenItem");
	}

	public static CurrencyRevaluationSession[] getSessionsByOpenItemAllocations(List<String> list) {
		throw new UnsupportedOperationException("CurrencyRevaluationSessionPersistencyManager.getSessionsByOpenItemAllocations");
	}
}
