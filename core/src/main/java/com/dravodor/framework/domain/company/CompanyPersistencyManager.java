/*
 * Static company lookups: by object id without a query, by criteria through Company.PM, and by
 * code either directly or through a map kept for the server's lifetime.
 */
package com.dravodor.framework.domain.company;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads Company objects from COMPANY_T. */
public class CompanyPersistencyManager {

	public static Company getCompany(String objectid) {
		// Makes no query; the object carries only the id.
		return objectid == null ? null : new Company(objectid);
	}

	public static Company[] query(Order[] order, Criterion criterion) {
		return Company.PM.query(order, criterion, new Company[0]);
	}

	/**
	 * Code to company; this class only adds entries and never removes or refreshes them.
	 */
	private static final java.util.Map<String, Company> BY_CODE = new java.util.concurrent.ConcurrentHashMap<>();

	public static Company getCompanyByCode(String code) {
		Company[] found = query(null, Restrictions.eq("code", code));
		// If several rows share the code, the first of the unordered result is taken; no match
		// gives null.
		return found.length == 0 ? null : found[0];
	}

	/** by code, remembered for the life of the server */
	public static Company getCompanyByCodeWithCache(String code) {
		if (code == null) {
			return null;
		}
		Company company = BY_CODE.get(code);
		// A code with no company is not stored, so it is queried again on every call.
		if (company == null) {
			company = getCompanyByCode(code);
			if (company != null) {
				BY_CODE.put(code, company);
			}
		}
		return company;
	}
}
