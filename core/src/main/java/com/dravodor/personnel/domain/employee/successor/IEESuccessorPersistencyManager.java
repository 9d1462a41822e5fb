package com.dravodor.personnel.domain.employee.successor;

import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface IEESuccessorPersistencyManager {

	static void delete(SimpleExpression pSimpleExpression0) {
		throw new UnsupportedOperationException();
	}

	static EESuccessor[] query(Object pObject0, SimpleExpression pSimpleExpression1) {
		throw new UnsupportedOperationException();
	}
}
