package com.dravodor.personnel.domain.calculation;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;
import java.util.Date;

public class CalculationBasicPersistencyManager {
	public static Date getDateOfReverseProjection(String p0, Date p1) {
		throw new UnsupportedOperationException("CalculationBasicPersistencyManager.getDateOfReverseProjection is not implemented");
	}

	public static CalculationBasic[] query(Order[] p0, Conjunction p1, boolean p2) {
		throw new UnsupportedOperationException("CalculationBasicPersistencyManager.query is not implemented");
	}
}
