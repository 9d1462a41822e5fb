package com.dravodor.personnel.domain.employee.zvk;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.personnel.domain.employee.Employee;

public class EEZVKPersistencyManager {

	public static void delete(EEZVK pEEZVK0) {
		throw new UnsupportedOperationException("EEZVKPersistencyManager.delete");
	}

	public static EEZVK[] getEEZVKHistory(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEZVKPersistencyManager.getEEZVKHistory");
	}

	public static void load(EEZVK pEEZVK0) {
		throw new UnsupportedOperationException("EEZVKPersistencyManager.load");
	}

	public static EEZVK[] query(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEZVKPersistencyManager.query");
	}

	public static void save(EEZVK pEEZVK0) {
		throw new UnsupportedOperationException("EEZVKPersistencyManager.save");
	}
}
