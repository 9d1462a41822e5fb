package com.dravodor.personnel.domain.employee.relative;

public interface IEERelativeTPPersistencyManager {

	static String createEERelativeTP(EERelative pEERelative0) {
		throw new UnsupportedOperationException();
	}
}
