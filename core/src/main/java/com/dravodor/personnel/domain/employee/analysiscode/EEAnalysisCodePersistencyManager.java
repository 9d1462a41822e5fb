package com.dravodor.personnel.domain.employee.analysiscode;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;

public class EEAnalysisCodePersistencyManager {

	public static EEAnalysisCode[] getEEAnalyseCodeHistory(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEAnalysisCodePersistencyManager.getEEAnalyseCodeHistory");
	}

	public static EEAnalysisCode[] getEEAnalysisCodeHistory(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEAnalysisCodePersistencyManager.getEEAnalysisCodeHistory");
	}

	public static long getRowCount(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEAnalysisCodePersistencyManager.getRowCount");
	}

	public static EEAnalysisCode[] query(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEAnalysisCodePersistencyManager.query");
	}

	public static EEAnalysisCode[] queryAll(Order[] pOrder0, Criterion pCriterion1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEAnalysisCodePersistencyManager.queryAll");
	}
}
