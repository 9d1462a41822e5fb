/*
 * Static lookup of currencies: by object id, by criterion through Currency.PM, or by code.
 */
package com.dravodor.framework.domain.currency;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads Currency objects from CURRENCY_T. */
public class CurrencyPersistencyManager {

	public static Currency getCurrency(String objectid) {
		// A null id gives null; otherwise a new object for the id, with no query made here.
		return objectid == null ? null : new Currency(objectid);
	}

	public static Currency[] query(Order[] order, Criterion criterion) {
		return Currency.PM.query(order, criterion, new Currency[0]);
	}

	public static Currency getCurrencyByCode(String code) {
		// No order is given, so when several currencies share the code, which one comes first is
		// left to the query.
		Currency[] found = query(null, com.dravodor.base.persistency.criterion.Restrictions.eq("code", code));
		return found.length == 0 ? null : found[0];
	}
}
