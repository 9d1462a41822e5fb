package com.dravodor.personnel.domain.eubp.dsst;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.SimpleExpression;

public class EubpDsstPersistencyManager {
	public static EubpDsstPersistencyManager getInstance() {
		return null;
	}

	public EubpDsst[] query(Order[] orders, SimpleExpression simpleExpression, boolean bValue) {
		return null;
	}

	public EubpDsst[] getEubpDssts(SimpleExpression simpleExpression, Object aobject) {
		return null;
	}

	public void load(EubpDsst eubpDsst) {
	}

	public void save(EubpDsst eubpDsst) {
	}

	public void delete(EubpDsst eubpDsst) {
	}

	public EubpDsst[] query(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
