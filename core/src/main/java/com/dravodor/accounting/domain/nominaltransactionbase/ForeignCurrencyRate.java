package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;

/** The entered (foreign) currency of a transaction with its rate to the base currency. */
public class ForeignCurrencyRate {
	private final ConversionRate mConversionRate;
	private final ICurrency mCurrency;

	/**
	 * Both values are stored as given, without null checks, so the getters return exactly what the
	 * caller passed in.
	 */
	public ForeignCurrencyRate(ICurrency currency, ConversionRate conversionRate) {
		mCurrency = currency;
		mConversionRate = conversionRate;
	}

	public ConversionRate getConversionRate() {
		return mConversionRate;
	}

	public ICurrency getCurrency() {
		return mCurrency;
	}
}
