package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

import com.dravodor.base.persistency.criterion.Criterion;

public class AssignmentPCompanyHealthFundPersistencyManager {
	public static AssignmentPCompanyHealthFund[] query(Object p0, Criterion p1) {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFundPersistencyManager.query is not implemented");
	}
}
