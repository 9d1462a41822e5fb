package com.dravodor.personnel.domain.bea.dsne;

import com.dravodor.base.persistency.criterion.SimpleExpression;

public class BeaDsnePersistencyManager {
	public BeaDsne[] getBeaDsnes(SimpleExpression simpleExpression, Object aobject) {
		return null;
	}

	public void load(BeaDsne beaDsne) {
	}

	public void save(BeaDsne beaDsne) {
	}

	public void delete(BeaDsne beaDsne) {
	}
}
