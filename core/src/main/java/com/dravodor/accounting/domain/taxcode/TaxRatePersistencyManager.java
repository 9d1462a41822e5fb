package com.dravodor.accounting.domain.taxcode;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import java.util.Date;

/** Reads the tax rates (TAXRATE_T). */
public class TaxRatePersistencyManager {

	/**
	 * Every row read becomes a read-only TaxRate.
	 */
	static final DomainPersistencyManager<TaxRate, TaxrateContainer> PM =
			new DomainPersistencyManager<>("taxrateDao", () -> new TaxRate(true));

	/** the rate of the object id (read at once), or null for null */
	public static TaxRate getTaxRate(String objectid) {
		if (objectid == null) {
			return null;
		}
		TaxRate rate = new TaxRate(objectid);
		// Loaded at once here rather than on first getter.
		rate.requireLoaded();
		return rate;
	}

	/** the rates of the tax code, the oldest first */
	public static TaxRate[] getTaxRates(TaxCode taxCode) {
		return PM.query(new Order[] { Order.asc("validfrom") }, Restrictions.eq("oidtaxcode", taxCode.getObjectid()),
				new TaxRate[0]);
	}

	/** the rate of the tax code valid at the date (the one with the latest start not after it), or null */
	public static TaxRate getTaxRate(TaxCode taxCode, Date date) {
		Criterion criterion = Restrictions.eq("oidtaxcode", taxCode.getObjectid());
		// With rates from d1 < d2, a date between them gets the d1 rate and a date before d1 gets
		// null. le lets a rate starting on the date itself count. Without a date, the newest rate
		// is returned.
		if (date != null) {
			criterion = Restrictions.and(criterion, Restrictions.le("validfrom", date));
		}
		return PM.queryFirst(new Order[] { Order.desc("validfrom") }, criterion, new TaxRate[0]);
	}
}
