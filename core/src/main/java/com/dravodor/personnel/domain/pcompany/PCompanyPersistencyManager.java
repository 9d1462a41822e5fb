package com.dravodor.personnel.domain.pcompany;

import com.dravodor.base.persistency.criterion.SimpleExpression;

public class PCompanyPersistencyManager {
	public static PCompany[] query(Object p0, SimpleExpression p1) {
		throw new UnsupportedOperationException("PCompanyPersistencyManager.query is not implemented");
	}

	public static void save(PCompany p0) {
		throw new UnsupportedOperationException("PCompanyPersistencyManager.save is not implemented");
	}

	public static void load(PCompany p0) {
		throw new UnsupportedOperationException("PCompanyPersistencyManager.load is not implemented");
	}

	public static void delete(PCompany p0) {
		throw new UnsupportedOperationException("PCompanyPersistencyManager.delete is not implemented");
	}

	public static PCompany getPCompany(String p0) {
		throw new UnsupportedOperationException("PCompanyPersistencyManager.getPCompany is not implemented");
	}

	public static PCompany getPCompanyByKey(String p0) {
		throw new UnsupportedOperationException("PCompanyPersistencyManager.getPCompanyByKey is not implemented");
	}
}
