package com.dravodor.personnel.domain.employee.piecework;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;

public class EEPieceWorkPersistencyManager {

	public static void delete(EEPieceWork pEEPieceWork0) {
		throw new UnsupportedOperationException("EEPieceWorkPersistencyManager.delete");
	}

	public static EEPieceWork[] getEEPieceWorks(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEPieceWorkPersistencyManager.getEEPieceWorks");
	}

	public static void load(EEPieceWork pEEPieceWork0) {
		throw new UnsupportedOperationException("EEPieceWorkPersistencyManager.load");
	}

	public static EEPieceWork[] query(Order[] pOrder0, Criterion pCriterion1) {
		throw new UnsupportedOperationException("EEPieceWorkPersistencyManager.query");
	}

	public static void save(EEPieceWork pEEPieceWork0) {
		throw new UnsupportedOperationException("EEPieceWorkPersistencyManager.save");
	}
}
