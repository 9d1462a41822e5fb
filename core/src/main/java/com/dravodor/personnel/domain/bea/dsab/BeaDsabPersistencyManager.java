package com.dravodor.personnel.domain.bea.dsab;

import com.dravodor.base.persistency.criterion.SimpleExpression;

public class BeaDsabPersistencyManager {
	public BeaDsab[] getBeaDsabs(SimpleExpression simpleExpression, Object aobject) {
		return null;
	}

	public void load(BeaDsab beaDsab) {
	}

	public void save(BeaDsab beaDsab) {
	}

	public void delete(BeaDsab beaDsab) {
	}
}
