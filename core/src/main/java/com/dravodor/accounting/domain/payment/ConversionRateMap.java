package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.ExchangeRatePersistencyManager;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The conversion rates into one currency kind (base or a secondary currency) per entered currency
 * of an allocation: rates of the allocated open items win, other currencies are read from the
 * rates table of the finance setup on the exchange-rate date.
 */
public class ConversionRateMap {

	private final FinanceSetup mFinanceSetup;
	private final CurrencyType mCurrencyType;
	private final Date mExchangeRateDate;
	private final ConversionTableType mConversionTableType;
	/**
	 * Rates from the allocated open items; these take priority over table rates.
	 */
	private final Map<String, ConversionRate> mRates = new HashMap<>();
	/**
	 * Cache of rates already read from the table. A lookup that finds nothing is not cached and is
	 * repeated on each call.
	 */
	private final Map<String, ConversionRate> mTableRates = new HashMap<>();

	public ConversionRateMap(FinanceSetup financeSetup, CurrencyType currencyType, Object exchangeRateDate,
			OpenItem paymentReceiptOpenItem, Object conversionTableType) {
		mFinanceSetup = financeSetup;
		mCurrencyType = currencyType;
		// Must be a Date or null; any other type throws ClassCastException.
		mExchangeRateDate = (Date) exchangeRateDate;
		// A null table type falls back to the bank transaction table.
		mConversionTableType = conversionTableType == null ? ConversionTableType.BANKTRANSACTION
				: (ConversionTableType) conversionTableType;
		if (paymentReceiptOpenItem != null) {
			addRate(paymentReceiptOpenItem);
		}
	}

	/**
	 * Casts to OpenItem, so an argument of any other type throws ClassCastException.
	 */
	public ConversionRateMap(FinanceSetup financeSetup, CurrencyType currencyType, Object exchangeRateDate,
			Object paymentReceiptOpenItem, Object conversionTableType) {
		this(financeSetup, currencyType, exchangeRateDate, (OpenItem) paymentReceiptOpenItem, conversionTableType);
	}

	/** takes the rate of the allocated open item for its entered currency (first one wins) */
	public void addRate(AllocationAmount allocationAmount) {
		if (allocationAmount != null) {
			addRate(allocationAmount.getOpenItem());
		}
	}

	private void addRate(OpenItem openItem) {
		// An open item without an entered currency cannot be keyed, so it is ignored.
		if (openItem == null || openItem.getEnteredCurrency() == null) {
			return;
		}
		ConversionRate rate = openItem.getConversionRate(mCurrencyType);
		// A rate whose value is null is skipped, so a table lookup can still supply that currency.
		if (rate != null && rate.rate != null) {
			// The first open item of a currency fixes its rate; later items in the same currency
			// are ignored even when their rate differs.
			mRates.putIfAbsent(openItem.getEnteredCurrency().getObjectid(), rate);
		}
	}

	/** the rate from the given currency into this map's currency kind, null if none is known */
	public ConversionRate getConversionRate(ICurrency currency) {
		if (currency == null) {
			return null;
		}
		ConversionRate rate = mRates.get(currency.getObjectid());
		if (rate == null) {
			rate = mTableRates.get(currency.getObjectid());
		}
		if (rate == null) {
			ICurrency target = getTargetCurrency();
			rate = ExchangeRatePersistencyManager.getConversionRate(true,
					mFinanceSetup.getConversionTable(mCurrencyType, mConversionTableType), currency, target,
					mExchangeRateDate);
			if (rate != null) {
				mTableRates.put(currency.getObjectid(), rate);
			}
		}
		return rate;
	}

	private ICurrency getTargetCurrency() {
		switch (mCurrencyType) {
			case SECONDARY_CURRENCY_1: return mFinanceSetup.getSeccurrency1();
			case SECONDARY_CURRENCY_2: return mFinanceSetup.getSeccurrency2();
			case SECONDARY_CURRENCY_3: return mFinanceSetup.getSeccurrency3();
			case SECONDARY_CURRENCY_4: return mFinanceSetup.getSeccurrency4();
			// Covers BASE_CURRENCY and any other currency type.
			default: return mFinanceSetup.getBaseCurrency();
		}
	}

	public CurrencyType getCurrencyType() {
		return mCurrencyType;
	}

	/** picks the rate that belongs to the currency kind; a foreign amount converts to itself at 1 */
	public static ConversionRate makeRate(CurrencyType currencyType, ConversionRate baseRate, ConversionRate seccurr1Rate,
			ConversionRate seccurr2Rate, ConversionRate seccurr3Rate, ConversionRate seccurr4Rate) {
		switch (currencyType) {
			case BASE_CURRENCY: return baseRate;
			case SECONDARY_CURRENCY_1: return seccurr1Rate;
			case SECONDARY_CURRENCY_2: return seccurr2Rate;
			case SECONDARY_CURRENCY_3: return seccurr3Rate;
			case SECONDARY_CURRENCY_4: return seccurr4Rate;
			// Any kind other than base or the four secondary currencies gets a fresh rate of 1,
			// which leaves the amount unchanged.
			default: return new ConversionRate(BigDecimal.ONE, false);
		}
	}
}
