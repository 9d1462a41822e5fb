package com.dravodor.personnel.domain.employee.deuvdskk;

import com.dravodor.base.persistency.criterion.Conjunction;

public class EEDeuvDskkTPPersistencyManager {

	public static EEDeuvDskkTP[] queryAll(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEDeuvDskkTPPersistencyManager.queryAll");
	}
}
