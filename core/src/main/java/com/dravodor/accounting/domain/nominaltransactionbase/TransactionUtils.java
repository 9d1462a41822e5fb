package com.dravodor.accounting.domain.nominaltransactionbase;

import java.math.BigDecimal;

import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;

public class TransactionUtils {

	/**
	 * False when either currency is unknown.
	 */
	public static boolean isForeignCurrencyTransaction(INominalTransactionBase transaction) {
		// entered in another currency than the base currency of the company
		return transaction.getEnteredCurrency() != null && transaction.getBaseCurrency() != null
				&& !transaction.getEnteredCurrency().equals(transaction.getBaseCurrency());
	}

	/**
	 * An amount entered in the currency entered in the base currency: at the rate, rounded to the base
	 * currency; as it is (null too) when entered is the base currency or a currency or the rate is not known.
	 */
	public static BigDecimal toBaseAmount(BigDecimal amount, ICurrency entered, ICurrency base, ConversionRate rate) {
		if (amount == null || entered == null || base == null || entered.equals(base) || rate == null || rate.getRate() == null) {
			return amount;
		}
		// The rate is base units per entered unit: 100.00 at 1.1 gives 110.000, which the base
		// currency rounds (110.00 with two decimals). A negative amount stays negative.
		return base.round(amount.multiply(rate.getRate()));
	}
}
