package com.dravodor.personnel.domain.employee.absenttime;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import java.util.Date;

public class EEAbsentTimeTPPersistencyManager {

	public static void delete(EEAbsentTimeTP pEEAbsentTimeTP0) {
		throw new UnsupportedOperationException("EEAbsentTimeTPPersistencyManager.delete");
	}

	public static Date getMinValidFromOfSuccessors(EEAbsentTime pEEAbsentTime0) {
		throw new UnsupportedOperationException("EEAbsentTimeTPPersistencyManager.getMinValidFromOfSuccessors");
	}

	public static long getRowCount(Criterion pCriterion0) {
		throw new UnsupportedOperationException("EEAbsentTimeTPPersistencyManager.getRowCount");
	}

	public static void load(EEAbsentTimeTP pEEAbsentTimeTP0) {
		throw new UnsupportedOperationException("EEAbsentTimeTPPersistencyManager.load");
	}

	public static String queryAll(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEAbsentTimeTPPersistencyManager.queryAll");
	}

	public static EEAbsentTimeTP[] queryAll(Order[] pOrder0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEAbsentTimeTPPersistencyManager.queryAll");
	}

	public static EEAbsentTimeTP[] queryAll(Order[] pOrder0, Criterion pCriterion1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEAbsentTimeTPPersistencyManager.queryAll");
	}

	public static void save(EEAbsentTimeTP pEEAbsentTimeTP0) {
		throw new UnsupportedOperationException("EEAbsentTimeTPPersistencyManager.save");
	}
}
