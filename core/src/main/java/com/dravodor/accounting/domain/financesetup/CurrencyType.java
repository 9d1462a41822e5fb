/*
 * How FinanceSetup.getBaseCurrencyType classifies a currency: base, one of four secondary slots,
 * or foreign.
 */
package com.dravodor.accounting.domain.financesetup;

public enum CurrencyType {
	BASE_CURRENCY,
	FOREIGN_CURRENCY,
	SECONDARY_CURRENCY_1,
	SECONDARY_CURRENCY_2,
	SECONDARY_CURRENCY_3,
	SECONDARY_CURRENCY_4;

}
