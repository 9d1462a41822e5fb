package com.dravodor.personnel.domain.employee.piecework;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;

public class EEPieceWorkTPPersistencyManager {

	public static EEPieceWorkTP[] getEEPieceWorkHistory(EEPieceWork pEEPieceWork0) {
		throw new UnsupportedOperationException("EEPieceWorkTPPersistencyManager.getEEPieceWorkHistory");
	}

	public static EEPieceWorkTP[] query(Object pObject0, Conjunction pConjunction1, EEPieceWork pEEPieceWork2, boolean pBoolean3) {
		throw new UnsupportedOperationException("EEPieceWorkTPPersistencyManager.query");
	}

	public static EEPieceWorkTP[] queryAll(Order[] pOrder0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEPieceWorkTPPersistencyManager.queryAll");
	}
}
