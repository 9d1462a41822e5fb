package com.dravodor.personnel.domain.bea.dseu;

import com.dravodor.base.persistency.criterion.SimpleExpression;

public class BeaDseuPersistencyManager {
	public BeaDseu[] getBeaDseus(SimpleExpression simpleExpression, Object aobject) {
		return null;
	}

	public void load(BeaDseu beaDseu) {
	}

	public void save(BeaDseu beaDseu) {
	}

	public void delete(BeaDseu beaDseu) {
	}
}
