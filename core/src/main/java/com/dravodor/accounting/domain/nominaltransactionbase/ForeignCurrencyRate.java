package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;

public class ForeignCurrencyRate {
	private ConversionRate mConversionRate;
	private ICurrency mCurrency;


	public ConversionRate getConversionRate() {
		return mConversionRate;
	}

	public ICurrency getCurrency() {
		return mCurrency;
	}
}
