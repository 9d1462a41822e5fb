package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Conjunction;

public class AssignmentPCompanyHealthFundTPPersistencyManager {
	public static void load(AssignmentPCompanyHealthFundTP p0) {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFundTPPersistencyManager.load is not implemented");
	}

	public static void save(AssignmentPCompanyHealthFundTP p0) {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFundTPPersistencyManager.save is not implemented");
	}

	public static void delete(AssignmentPCompanyHealthFundTP p0) {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFundTPPersistencyManager.delete is not implemented");
	}

	public static AssignmentPCompanyHealthFundTP[] queryAll(Order[] p0, Criterion p1) {
		throw new UnsupportedOperationException("AssignmentPCompanyHealthFundTPPersistencyManager.queryAll is not implemented");
	}
}
