package com.dravodor.accounting.domain.openitembase;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.payment.ConversionRateMap;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

/**
 * Amounts of one entry in the up to four secondary currencies of the finance setup. Any amount may
 * be null.
 */
public class OpenItemSecondaryCurrencyAmounts {
	public ConversionRate mSeccurr1ConversionRate;
	public ConversionRate mSeccurr2ConversionRate;
	public ConversionRate mSeccurr3ConversionRate;
	public ConversionRate mSeccurr4ConversionRate;

	/**
	 * The amount of the entered currency in the four secondary currencies of the finance setup, at
	 * the rates of the maps (the exchange rate date and table are those the maps were made for).
	 */
	public static OpenItemSecondaryCurrencyAmounts convert(FinanceSetup financeSetup, BigDecimal amount, ICurrency currency,
			Object exchangeRateDate, Object conversionTableType, ConversionRateMap seccurr1Map, ConversionRateMap seccurr2Map,
			ConversionRateMap seccurr3Map, ConversionRateMap seccurr4Map) {
		return convert(financeSetup, amount, currency, rate(seccurr1Map, currency), rate(seccurr2Map, currency),
				rate(seccurr3Map, currency), rate(seccurr4Map, currency));
	}

	/**
	 * A missing map yields no rate, so that currency's amount stays null instead of the call
	 * failing.
	 */
	private static ConversionRate rate(ConversionRateMap map, ICurrency currency) {
		return map == null ? null : map.getConversionRate(currency);
	}

	/**
	 * The amount of the entered currency in the four secondary currencies of the finance setup at
	 * the given rates (rounded to each currency); null where the setup has no such currency or no
	 * rate is known, the amount itself where the secondary currency is the entered one.
	 */
	public static OpenItemSecondaryCurrencyAmounts convert(FinanceSetup financeSetup, BigDecimal amount, ICurrency currency,
			ConversionRate seccurr1Rate, ConversionRate seccurr2Rate, ConversionRate seccurr3Rate, ConversionRate seccurr4Rate) {
		ICurrency[] targets = { financeSetup.getSeccurrency1(), financeSetup.getSeccurrency2(), financeSetup.getSeccurrency3(),
				financeSetup.getSeccurrency4() };
		ConversionRate[] rates = { seccurr1Rate, seccurr2Rate, seccurr3Rate, seccurr4Rate };
		BigDecimal[] result = new BigDecimal[4];
		for (int i = 0; i < 4; i++) {
			// A null amount leaves all four results null. A secondary currency the setup does not
			// have leaves its slot null.
			if (targets[i] == null || amount == null) {
				continue;
			}
			// When the target is the entered currency, the amount is taken as is, unrounded and
			// without a rate, so a missing rate does not matter here.
			if (currency != null && targets[i].equals(currency)) {
				result[i] = amount;
			} else if (rates[i] != null && rates[i].getRate() != null) {
				// For example, 100.00 at rate 0.91234 gives 91.2340000, which the target currency
				// then rounds to its own precision.
				result[i] = targets[i].round(amount.multiply(rates[i].getRate()));
			}
		}
		return new OpenItemSecondaryCurrencyAmounts(result[0], result[1], result[2], result[3]);
	}

	/** the amounts of the secondary currencies the finance setup has (null for the others), rounded to them */
	public static OpenItemSecondaryCurrencyAmounts makeOpenItemSecondaryCurrencyAmounts(BigDecimal seccurr1Amount, BigDecimal seccurr2Amount,
			BigDecimal seccurr3Amount, BigDecimal seccurr4Amount, FinanceSetup financeSetup) {
		ICurrency[] targets = { financeSetup.getSeccurrency1(), financeSetup.getSeccurrency2(), financeSetup.getSeccurrency3(),
				financeSetup.getSeccurrency4() };
		BigDecimal[] amounts = { seccurr1Amount, seccurr2Amount, seccurr3Amount, seccurr4Amount };
		for (int i = 0; i < 4; i++) {
			// An amount for a currency the setup lacks is dropped. For example, a seccurr3Amount
			// becomes null when the setup has no third secondary currency.
			amounts[i] = targets[i] == null || amounts[i] == null ? null : targets[i].round(amounts[i]);
		}
		return new OpenItemSecondaryCurrencyAmounts(amounts[0], amounts[1], amounts[2], amounts[3]);
	}

	public BigDecimal mSeccurr1Amount;
	public BigDecimal mSeccurr2Amount;
	public BigDecimal mSeccurr3Amount;
	public BigDecimal mSeccurr4Amount;

	/** the amounts in the four secondary currencies */
	public OpenItemSecondaryCurrencyAmounts(BigDecimal seccurr1Amount, BigDecimal seccurr2Amount, BigDecimal seccurr3Amount, BigDecimal seccurr4Amount) {
		mSeccurr1Amount = seccurr1Amount;
		mSeccurr2Amount = seccurr2Amount;
		mSeccurr3Amount = seccurr3Amount;
		mSeccurr4Amount = seccurr4Amount;
	}
}
