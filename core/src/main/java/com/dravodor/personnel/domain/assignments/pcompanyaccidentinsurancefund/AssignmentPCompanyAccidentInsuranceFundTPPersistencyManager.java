package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund;

import com.dravodor.base.persistency.criterion.Conjunction;

public class AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager {
	public static Object queryAll(Object p0, Conjunction p1) {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.queryAll is not implemented");
	}

	public static void load(AssignmentPCompanyAccidentInsuranceFundTP p0) {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.load is not implemented");
	}

	public static void save(AssignmentPCompanyAccidentInsuranceFundTP p0) {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.save is not implemented");
	}

	public static void delete(AssignmentPCompanyAccidentInsuranceFundTP p0) {
		throw new UnsupportedOperationException("AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.delete is not implemented");
	}
}
