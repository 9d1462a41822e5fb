/*
 * Static country lookups: by object id without a query, by criteria through Country.PM, and by
 * code with or without a map kept for the server's lifetime. Company and CompanyAddress resolve
 * their country ids here.
 */
package com.dravodor.framework.domain.country;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads Country objects from COUNTRY_T. */
public class CountryPersistencyManager {

	public static Country getCountry(String objectid) {
		// A null id gives null; otherwise there is no query, only an object for the id.
		return objectid == null ? null : new Country(objectid);
	}

	public static Country[] query(Order[] order, Criterion criterion) {
		return Country.PM.query(order, criterion, new Country[0]);
	}

	private static final java.util.Map<String, Country> BY_CODE = new java.util.concurrent.ConcurrentHashMap<>();

	public static Country getCountryByCode(String code) {
		Country[] found = query(null, com.dravodor.base.persistency.criterion.Restrictions.eq("code", code));
		return found.length == 0 ? null : found[0];
	}

	public static Country getCountryByCodeWithCache(String code) {
		if (code == null) {
			return null;
		}
		// Only found countries are stored, so an unknown code is queried again on each call.
		Country country = BY_CODE.get(code);
		if (country == null) {
			country = getCountryByCode(code);
			if (country != null) {
				BY_CODE.put(code, country);
			}
		}
		return country;
	}
}
