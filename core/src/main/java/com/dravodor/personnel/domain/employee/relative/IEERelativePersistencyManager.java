package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;

public interface IEERelativePersistencyManager {

	static String createEERelative(Employee pEmployee0) {
		throw new UnsupportedOperationException();
	}

	static String createEERelative(String pString0, int pInt1) {
		throw new UnsupportedOperationException();
	}

	static EERelative[] getActiveEERelatives(EERelativeFilterStruct[] pEERelativeFilterStruct0, Order[] pOrder1) {
		throw new UnsupportedOperationException();
	}

	static EERelative getEERelative(String pString0) {
		throw new UnsupportedOperationException();
	}

	static EERelative[] getEERelatives(Employee pEmployee0) {
		throw new UnsupportedOperationException();
	}
}
