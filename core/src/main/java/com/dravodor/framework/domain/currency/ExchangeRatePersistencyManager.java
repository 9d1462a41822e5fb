package com.dravodor.framework.domain.currency;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Reads the exchange rates of a conversion table (EXCHANGERATE_T): the rate of a foreign currency
 * against the base currency valid on a date is the one with the latest valid-from on or before it.
 */
public final class ExchangeRatePersistencyManager {

	private ExchangeRatePersistencyManager() {
	}

	/** the stored rate valid on the date, or null */
	static ExchangeRate getExchangeRate(ConversionTable table, ICurrency foreign, ICurrency base, Date date) {
		// A null base is allowed; then only rows without a base currency qualify.
		if (table == null || foreign == null || date == null) {
			return null;
		}
		// Sorted newest first, so the first row has the latest valid-from on or before the date. A
		// row for the base and a row without a base are both candidates.
		ExchangeRate[] rates = ExchangeRate.PM.query(new Order[] { Order.desc("validfrom") },
				Restrictions.conjunction(Restrictions.eq("oidconversiontable", table.getObjectid()),
						Restrictions.eq("oidcurrency", foreign.getObjectid()),
						base == null ? Restrictions.isNull("oidbasecurrency")
								: Restrictions.or(Restrictions.eq("oidbasecurrency", base.getObjectid()),
										Restrictions.isNull("oidbasecurrency")),
						Restrictions.le("validfrom", date)),
				new ExchangeRate[0]);
		return rates.length == 0 ? null : rates[0];
	}

	/**
	 * The conversion rate foreign → base valid on the date; a currency against itself has rate 1.
	 * With {@code asEntered} the rate keeps the quotation it was entered in, otherwise it is given
	 * directly. Null when no rate is stored.
	 */
	public static ConversionRate getConversionRate(boolean asEntered, ConversionTable table, ICurrency foreign,
			ICurrency base, Date date) {
		// Checked before any lookup, so a currency against itself gives 1 even without a table or
		// date. Both object ids must be set and equal.
		if (foreign != null && base != null && foreign.getObjectid() != null
				&& foreign.getObjectid().equals(base.getObjectid())) {
			return new ConversionRate(BigDecimal.ONE, false);
		}
		ExchangeRate rate = getExchangeRate(table, foreign, base, date);
		if (rate == null) {
			return null;
		}
		ConversionRate entered = new ConversionRate(rate.getRate(), rate.getInverseRate());
		// Without asEntered only the value of entered.getRate() is kept, and the inverse flag is
		// cleared.
		return asEntered ? entered : new ConversionRate(entered.getRate(), false);
	}

	/** the rate value foreign → base (inverse: base → foreign) valid on the date, or null */
	public static BigDecimal getConversionRate(ConversionTable table, ICurrency foreign, ICurrency base, Date date,
			boolean inverse) {
		ConversionRate rate = getConversionRate(true, table, foreign, base, date);
		if (rate == null) {
			return null;
		}
		// getInverseRate() here returns the value in the other direction, not the stored flag.
		return inverse ? rate.getInverseRate() : rate.getRate();
	}
}
