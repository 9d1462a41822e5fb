package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;

/** Whether the debtor account is written with its currency (DbtrAcct/Ccy). */
public interface DebtorAccountCurrencyPresenceStrategy {

	boolean isCurrencyRequired();

	/**
	 * Compare these strategies by isCurrencyRequired(), never by identity or class.
	 */
	static DebtorAccountCurrencyPresenceStrategy none() {
		return () -> false;
	}

	static DebtorAccountCurrencyPresenceStrategy required() {
		return () -> true;
	}
}
