package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund;

import com.dravodor.base.persistency.criterion.SimpleExpression;

public class AssignmentPCompanyAccidentInsuranceFundPersistencyManager {
	public static Object query(Object p0, SimpleExpression p1) {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFundPersistencyManager.query is not implemented");
	}
}
