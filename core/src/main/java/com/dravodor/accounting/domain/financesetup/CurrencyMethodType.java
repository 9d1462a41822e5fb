/*
 * Its only constant is the value of FinanceSetup's currency method setting.
 */
package com.dravodor.accounting.domain.financesetup;

public enum CurrencyMethodType {
	PARALLEL_CURRENCIES;

}
