package com.dravodor.personnel.domain.pcompany.foundations;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

public class CompanyFoundationsPersistencyManager {
	public static CompanyFoundations[] getCompanyFoundationsHistory(PCompany p0) {
		throw new UnsupportedOperationException("CompanyFoundationsPersistencyManager.getCompanyFoundationsHistory is not implemented");
	}

	public static CompanyFoundations[] query(Object p0, Conjunction p1, PCompany p2) {
		throw new UnsupportedOperationException("CompanyFoundationsPersistencyManager.query is not implemented");
	}

	public static CompanyFoundations[] query(Order[] p0, Criterion p1) {
		throw new UnsupportedOperationException("CompanyFoundationsPersistencyManager.query is not implemented");
	}

	public static Date getStartOfHistory(String p0) {
		throw new UnsupportedOperationException("CompanyFoundationsPersistencyManager.getStartOfHistory is not implemented");
	}

	public static Date getMinCalculationStartAllOfCompanies() {
		throw new UnsupportedOperationException("CompanyFoundationsPersistencyManager.getMinCalculationStartAllOfCompanies is not implemented");
	}

	public static void load(CompanyFoundations p0) {
		throw new UnsupportedOperationException("CompanyFoundationsPersistencyManager.load is not implemented");
	}

	public static void save(CompanyFoundations p0) {
		throw new UnsupportedOperationException("CompanyFoundationsPersistencyManager.save is not implemented");
	}

	public static void delete(CompanyFoundations p0) {
		throw new UnsupportedOperationException("CompanyFoundationsPersistencyManager.delete is not implemented");
	}

	public static CompanyFoundations[] queryAll(Order[] p0, Object p1, boolean p2) {
		throw new UnsupportedOperationException("CompanyFoundationsPersistencyManager.queryAll is not implemented");
	}
}
